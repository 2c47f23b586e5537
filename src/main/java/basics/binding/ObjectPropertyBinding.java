/*
 * Builds a select binding that follows a chain of nested properties, from an ObjectProperty
 * holding a Lighting, through its light, to that light's color, and prints each change of the
 * final color. The binding yields null while any link in the chain is null. Setting the root and
 * then recoloring the attached light each change the selected value, and the change listener
 * reports every change as an old and new pair.
 */
package basics.binding;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.effect.Light;
import javafx.scene.effect.Lighting;
import javafx.scene.paint.Color;

public class ObjectPropertyBinding {

    public static void main(String[] args) {

        // Holds null until it is set below, so the selected color starts as null.
        ObjectProperty<Lighting> root = new SimpleObjectProperty<>();

        // create object binding to root.light.color
        ObjectBinding<Color> colorBinding = Bindings.select(root, "light", "color");
        
        // Attach change listener to detect property changes in the nested properties
        colorBinding.addListener(new ChangeListener<Color>(){

            @Override
            public void changed(ObservableValue<? extends Color> observableValue, Color oldValue, Color newValue) {
                // String.valueOf prints "null" for the first old value rather than throwing.
                System.out.println("--- Old color = " + String.valueOf(oldValue));
                System.out.println("--- New color = " + String.valueOf(newValue));
            }
            
        });
        
        // create light objects
        Light firstLight  = new Light.Point();
        firstLight.setColor(Color.BLACK);
        
        Light secondLight = new Light.Point();
        secondLight.setColor(Color.WHITE);
        
        System.out.println("*** Create lighting object ... ");
        Lighting firstLighting = new Lighting();
        firstLighting.setLight(firstLight);
        
        // attach lighting object to ObjectProperty root
        System.out.println("*** Attach firstLighting object to ObjectProperty root ... ");
        // The binding now reaches firstLight's color, so the listener prints old null and new
        // BLACK.
        root.set(firstLighting);
        
        // change property values of firstLight
        System.out.println("*** Change color of firstLight to Color.RED ... ");
        // The binding also watches the color property of the light it reaches, so each recoloring
        // fires: BLACK to RED here, then RED to WHITE and WHITE to BLUE.
        firstLight.setColor(Color.RED);
        
        System.out.println("*** Change color of firstLight to Color.WHITE ... ");
        firstLight.setColor(Color.WHITE);
        
        System.out.println("*** Change color of firstLight to Color.BLUE ... ");
        firstLight.setColor(Color.BLUE);
        
    }

}
