/*
 * A rectangle whose fill switches to red when notifySelection(true) is called and to hot pink
 * otherwise; the selected field records the last notified state.
 */
package slideout;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class MyRectangle extends Rectangle implements SelectableNode
{
    Color foreground;
    Color background;
    boolean selected = false;
    
    public MyRectangle(double width, double height)
    {
        super(width, height);
        // default colours
        this.foreground = Color.RED;
        this.background = Color.HOTPINK;
    }

    @Override
    public boolean requestSelection(boolean select)
    {
        return true;
    }

    @Override
    public void notifySelection(boolean select)
    {
        // Until the first notification the fill stays Rectangle's default black.
        if (select) 
        {
            setFill(foreground);
            selected = true;
        }
        else 
        {
            setFill(background);
            selected = false;
        }
    }
}
