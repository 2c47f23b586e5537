package draw;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;

/**
 * Shows the image at its own size with the polygon drawn over it.
 */
public class DrawingPane extends Pane {

    public DrawingPane(Image image, Polygon polygon) {
        // A see-through fill, so the map shows through the polygon.
        polygon.setFill(Color.rgb(255, 0, 0, 0.2));
        polygon.setStroke(Color.RED);
        polygon.setStrokeWidth(2);
        getChildren().addAll(new ImageView(image), polygon);
    }
}
