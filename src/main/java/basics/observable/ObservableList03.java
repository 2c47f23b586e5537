/*
 * Creates an observable list with an extractor that exposes each Foo's name and selected
 * properties. A property change on any element in the list therefore arrives as an update change.
 * The listener prints the index and state of each updated element. Adding elements produces add
 * changes, which the listener ignores. After that, five setter calls each produce one update
 * printout.
 */
package basics.observable;

import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

public class ObservableList03 {
    
    public static void main(String[] args) {

        System.out.printf("Run ObservableList03() ... \n");
        System.out.printf("=============================================== ... \n");
        System.out.printf("--- Create observable list ... \n");
        // For each element added, the list observes the Observables this function returns and
        // reports their invalidations as updates at that element's index.
        ObservableList<Foo> fooList = FXCollections.observableArrayList(foo ->
                                                    new Observable[] {foo.nameProperty(), foo.selectedProperty()});

        // Attach change listener to detect property changes in the nested properties
        System.out.printf("--- Attach change listener ... \n");
        fooList.addListener((ListChangeListener.Change<? extends Foo> c) -> {
            // next() must be called before a change is queried. getFrom is inclusive and getTo is
            // exclusive, so a single updated element at index i gives the range i to i+1.
            while (c.next()) {
                if(c.wasUpdated()) {
                    int start = c.getFrom();
                    int end   = c.getTo();
                    for(int i = start; i < end; i++) {
                        System.out.printf("Element at position %d updated ... \n", i);
                        System.out.printf("--- name     = %s ...\n", c.getList().get(i).getName());
                        System.out.printf("--- selected = %s ...\n", c.getList().get(i).getSelected());
                    }
                }
            }
        });

        System.out.printf("--- Create objects ... \n");
        Foo fooA = new Foo("Hello");
        Foo fooB = new Foo("Kitty");
        
        // add objects to observable list
        System.out.printf("--- Add object to observable list ... \n");
        // These adds fire add changes, where wasUpdated is false, so the listener prints nothing.
        fooList.add(fooA);
        fooList.add(fooB);        
        
        // adjust the names and values of selected attributes
        System.out.printf("--- Adjust names and values of select properties ... \n");
        // fooB sits at index 1, so this prints position 1 with name Mickey and selected false.
        fooB.setName("Mickey");
        fooA.setName("Minnie");
        fooA.setSelected(true);
        fooB.setSelected(true);
        // This is still a real change from true to false, so it produces a fifth update printout.
        fooA.setSelected(false);
        
        System.out.printf("=============================================== ... \n");
        System.out.printf("Finished !! ... \n");
        
  }
    
    // inner class representing our Foo object
    public static class Foo {
        
        private StringProperty  name     = new SimpleStringProperty();
        private BooleanProperty selected = new SimpleBooleanProperty(); 
        
        /**
         * setSelected(false) matches the property's default and runs before the Foo is in any
         * list, so it fires nothing.
         */
        public Foo(String fooName) {
            setName(fooName);
            setSelected(false);
        }
        
        public final StringProperty nameProperty() {
            return this.name;
        }
        
        public final String getName() {
            return this.name.get();
        }
        
        public final void setName(String n) {
            this.name.set(n);
        }
        
        public final BooleanProperty selectedProperty() {
            return selected;
        }
        
        public final Boolean getSelected() {
            return selected.get();
        }
        
        public final void setSelected(Boolean value) {
            selected.set(value);
        }

    }
}
