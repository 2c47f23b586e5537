/*
 * Opens a 450 by 300 window showing a DrawingPane built from an image and a four-vertex polygon.
 * The image location is a built-in URL unless the first raw program argument gives another.
 */
package draw;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

public class DrawingPaneDemo extends Application {

    @Override
    public void start(Stage stage) {
        String url = "http://tours-tv.com/uploads/maps/map-Medizinische-Hochschule-Hannover-karta.jpg";
        // The first program argument, when given, names the image instead.
        if (!getParameters().getRaw().isEmpty()) url = getParameters().getRaw().get(0);
        Image image = new Image(url);
        // Flat x,y pairs: vertices (10,10), (100,10), (200,100), (50,200).
        Polygon poly = new Polygon(10,   10, 
        						  100,  10,
        						  200, 100, 
        						   50, 200);
        stage.setScene(new Scene(new DrawingPane(image, poly), 450, 300));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
