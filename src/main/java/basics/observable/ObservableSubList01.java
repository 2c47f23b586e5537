/*
 * Keeps two separate observable lists, copies subList's elements onto the end of list, and then
 * uses a listener on subList to replay its removals and additions into list by value. Removing "y"
 * from subList turns list from a, b, c, x, y, z into a, b, c, x, z.
 */
package basics.observable;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

public class ObservableSubList01 {

    public static void main(String[] args) {

        ObservableList<String> list = FXCollections.observableArrayList();
        ObservableList<String> subList = FXCollections.observableArrayList();

        list.addAll("a", "b", "c");
        subList.addAll("x", "y", "z");
        
        // This copies x, y and z once. After this, list follows subList only through the listener
        // below.
        list.addAll(subList);

        // mirror removals and additions of subList into list
        subList.addListener(new ListChangeListener<String>() {
            @Override
            public void onChanged(ListChangeListener.Change<? extends String> c) {
                while (c.next()) {
                    // The permutation and update branches do nothing, so sorting subList leaves
                    // list unchanged.
                    if (c.wasPermutated()) {
                        
                        for (int i = c.getFrom(); i < c.getTo(); ++i) {
                            //permutate
                        }
                        
                    } else if (c.wasUpdated()) {
                        
                        //update item
                    } else {
                        for (String remitem : c.getRemoved()) {
                            // remove(Object) deletes the first equal element in list, so an equal
                            // value earlier in list would be removed instead.
                            list.remove(remitem);
                        }
                        for (String additem : c.getAddedSubList()) {
                            // Added items go to the end of list, not to the position they take in
                            // subList.
                            list.add(additem);
                        }
                    }
                }
            }
        });

        System.out.println("Before removal..");
        System.out.println("List : "    + list);
        System.out.println("SubList : " + subList);
        System.out.println("After removal..");
        
        // This fires a removal change, and the listener removes "y" from list.
        subList.remove("y");
        
        System.out.println("List : "    + list);
        System.out.println("SubList : " + subList);
        
    }
    
}
