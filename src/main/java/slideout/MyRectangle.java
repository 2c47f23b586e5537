package slideout;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class MyRectangle extends Rectangle implements SelectableNode
{
    Color foreground;
    Color background;
    boolean selected = false;
    
    /**
     * Arguments are passed on in order; Rectangle reads the first as width and the second as
     * height.
     */
    public MyRectangle(double height, double width)
    {
        super(height, width);
        // default colours
        this.foreground = Color.RED;
        this.background = Color.HOTPINK;
    }

    @Override
    public boolean requestSelection(boolean select)
    {
        // Always grants the request.
        return true;
    }

    @Override
    public void notifySelection(boolean select)
    {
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
