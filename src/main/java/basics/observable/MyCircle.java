package basics.observable;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.shape.Circle;

/**
 * A Circle that adds an observable selected flag and a fixed name, which lists can watch and
 * toString reports.
 */
public class MyCircle extends Circle {

    private final BooleanProperty selected = new SimpleBooleanProperty();
    private String name;

    public MyCircle(String name) {
        this.name = name;
    }
    
    /**
     * Returns the property's primitive value boxed as a Boolean.
     */
    public final Boolean getSelected() {
        return selected.get();
    }
    
    public final void setSelected(Boolean value) {
        selected.set(value);
    }
    
    public final BooleanProperty selectedProperty() {
        return selected;
    }
    
    public String getName() {
        return name;
    }
    
    @Override
    public String toString() {
        // %5.1f pads the radius to five characters, so name c1 with radius 1 gives "Circle(c1)
        // [radius=  1.0] [selected = false] ...".
        String result = String.format("Circle(%s) [radius=%5.1f] [selected = %s] ...", name, getRadius(), getSelected());
        return result;
    }
    
}
