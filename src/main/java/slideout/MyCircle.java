/*
 * A circle shape that carries an observable selected flag and switches its fill between a
 * foreground colour when selected and a background colour otherwise; setSelected is the call that
 * keeps flag and fill in step.
 */
package slideout;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

public class MyCircle extends Circle implements SelectableNode
{
    private final BooleanProperty selected = new SimpleBooleanProperty();    
    private Color foreground;
    private Color background;

    private String name;

    public MyCircle(double centerX, double centerY, double radius)
    {
        super(centerX, centerY, radius);
        // default colours
        this.foreground = Color.BLACK;
        this.background = Color.BLACK;
    }

    public final Boolean getSelected() 
    {
        return selected.get();
    }

    public final void setSelected(Boolean value) 
    {
        // The property is set before notifySelection runs because notifySelection reads the flag
        // back through getSelected; setting selectedProperty() directly changes the flag but does
        // not repaint.
        System.out.printf("--- Undating MyCircle.setSelected(): value = %s ...\n", value);
        // update the property
        this.selected.set(value);
        // update the fill colour
        notifySelection(getSelected());
    }

    public final BooleanProperty selectedProperty() 
    {
        return selected;
    }
    
    public void setForeground(Color foreground)
    {
        this.foreground = foreground;
    }
    
    public void setBackground(Color background)
    {
        this.background = background;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getName()
    {
        return name;
    }

    @Override
    public boolean requestSelection(boolean select)
    {
        // Every request is granted, whatever the argument.
        return true;
    }

    @Override
    public void notifySelection(boolean select)
    {
        // The select argument is ignored; the stored flag decides the colour.
        if (getSelected()) setFill(foreground);
        else               setFill(background);
    }
    
    @Override
    public String toString()
    {
        String result = String.format( "Circle(%s) "
                                    +  "[radius=%5.1f] "
                                    +  "[selected = %s] ...", 
                                       name, getRadius(), getSelected());
        return result;
    }


}
