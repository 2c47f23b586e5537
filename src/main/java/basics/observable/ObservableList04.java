/*
 * Makes four named circles, prints them, copies them into an ArrayList and then into an observable
 * list whose extractor watches each circle's selected and radius properties. Two listeners are
 * attached after the initial addAll, so that addition is not reported. The first listener prints
 * every change object. The second walks the changes and prints name, radius and selected for each
 * updated position. The main method then changes properties and removes and re-adds one circle to
 * show both update changes and structural changes.
 */
package basics.observable;

import java.util.ArrayList;

import javafx.beans.Observable;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

public class ObservableList04 {

    public static void main(String[] args) {

        System.out.printf("Run ObservableList04() ...\n");
        System.out.printf("=================================================== \n");
        System.out.printf("--- Create and print a bunch of circles ... \n");
        System.out.printf("--- ========================================== ... \n");
        MyCircle c1 = new MyCircle("c1");
        c1.setSelected(false);
        c1.setRadius(1d);
        
        MyCircle c2 = new MyCircle("c2");
        c2.setSelected(false);
        c2.setRadius(2d);
        
        MyCircle c3 = new MyCircle("c3");
        c3.setSelected(false);
        c3.setRadius(3d);
        
        MyCircle c4 = new MyCircle("c4");
        c4.setSelected(false);
        c4.setRadius(4d);
        
        System.out.printf("--- %s ...\n", c1.toString());
        System.out.printf("--- %s ...\n", c2.toString());
        System.out.printf("--- %s ...\n", c3.toString());
        System.out.printf("--- %s ...\n", c4.toString());
        System.out.printf("--- \n");
           
        System.out.printf("--- Create arraylist of circles ... \n");
        ArrayList<MyCircle> circleList = new ArrayList<>();
        circleList.add(c1);
        circleList.add(c2);
        circleList.add(c3);
        circleList.add(c4);
    
        System.out.printf("--- Create observable list of circles ... \n");
        // The extractor returns selected and radius, so changes to either property fire an update
        // for that circle's index, while the name, held in a plain field, is not watched.
        ObservableList<MyCircle> ob = FXCollections.observableArrayList(foo -> 
                                            new Observable[]{ foo.selectedProperty(), foo.radiusProperty() });
        // This runs before any listener is attached, so no change is printed for it.
        ob.addAll(circleList);
        
        // Create listener that will fire whenever the list or a watched circle property changes
        ob.addListener(new ListChangeListener<MyCircle>() {
            @Override
            public void onChanged(ListChangeListener.Change<? extends MyCircle> c) {
                System.out.printf("--- \n");
                System.out.printf("--- Observable list changed on: %s ...\n", c.toString());
            }
        });
        
        // Attach a second change listener that reports updated circle properties
        ob.addListener((ListChangeListener.Change<? extends MyCircle> c) -> {
            System.out.printf("--- Change detected: %s ... !! \n", c.toString());
            // Only update changes print details. A removal or addition shows only the header line
            // above.
            while(c.next()) {
                if(c.wasUpdated()) {
                    int start = c.getFrom();
                    int end   = c.getTo();
                    for(int i = start; i < end; i++) {
                        System.out.printf("--- \n");
                        System.out.printf("--- MyCircle property at position %d updated ... \n", i);
                        System.out.printf("--- name     = %s ...\n",   c.getList().get(i).getName());
                        // %f prints six decimals, for example 4.000000.
                        System.out.printf("--- radius   = %f ...\n",   c.getList().get(i).getRadius());
                        System.out.printf("--- selected = %s ...\n",   c.getList().get(i).getSelected());
                    }
                }
            }
        });
        
        System.out.printf("--- \n");
        System.out.printf("--- Manually adjust selected circle properties ... \n");
        System.out.printf("--- ========================================== ... \n");
        // c1 is at index 0, so the second listener prints position 0 with radius 1.000000 and
        // selected true.
        c1.setSelected(true);
        c2.setSelected(true);
        
        System.out.printf("--- \n");
        System.out.printf("--- Manually adjust circle radius ... \n");
        System.out.printf("--- =============================== ... \n");
        // c2 is at index 1, and its radius goes from 2 to 4, so this is reported as an update at
        // position 1.
        c2.setRadius(4d);
        
        System.out.printf("--- \n");
        System.out.printf("--- Manually remove and add circles ... \n");
        System.out.printf("--- =============================== ... \n");
        // Removal and re-adding fire structural changes only. c2 ends at index 3, and any later
        // update to it is reported there.
        ob.remove(c2);
        ob.add(c2);
        
        System.out.printf("=================================================== \n");
        System.out.printf("Finished !! \n");
        
    }
    
}
