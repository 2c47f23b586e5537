package slideout;

import javafx.beans.property.DoubleProperty;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.StrokeType;

/**
 * A draggable circle whose centre is bound both ways to the given x and y properties.
 */
public class Anchor extends Circle
{
    // Held here: a bidirectional binding keeps only weak references, and nothing else holds these.
    private final DoubleProperty x;
    private final DoubleProperty y;

    public Anchor(Color color, DoubleProperty x, DoubleProperty y)
    {
        super(10);
        this.x = x;
        this.y = y;
        setFill(color.deriveColor(1, 1, 1, 0.5));
        setStroke(color);
        setStrokeWidth(2);
        setStrokeType(StrokeType.OUTSIDE);

        centerXProperty().bindBidirectional(x);
        centerYProperty().bindBidirectional(y);

        // The anchor has no transform of its own, so the mouse position is a centre position.
        setOnMouseDragged((MouseEvent event) ->
        {
            setCenterX(event.getX());
            setCenterY(event.getY());
        });
    }
}
