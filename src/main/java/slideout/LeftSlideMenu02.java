package slideout;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * A left slide out menu (more or less) ready to be edited.
 * The program is kept as simple as possible. Some moving stuff added.
 */
public class LeftSlideMenu02 extends Application 
{
    @Override
    public void start(Stage stage) throws Exception 
    {
        // Debugging or not ... 
        final boolean DEBUG = true;
        
        // Paths resolve against this class's package; a missing file makes getResource return null
        // and startup fails.
        Parent root = FXMLLoader.load(getClass().getResource("resources/LeftSlideDocument02.fxml"));
        Scene scene = new Scene(root);
        scene.getStylesheets().add(getClass().getResource("resources/leftslideout02.css").toExternalForm());
        stage.setScene(scene);
        stage.widthProperty().addListener((obs, oldVal, newVal) -> 
        { 
            double newWidth = (double) newVal;
            if (DEBUG) {
                System.out.printf("--- STAGE: New width --> %5.1f ...\n", newWidth);
            }
        });
        stage.heightProperty().addListener((obs, oldVal, newVal) -> 
        { 
            double newHeight = (double) newVal;
            if (DEBUG) {
                System.out.printf("--- STAGE: New height --> %5.1f ...\n", newHeight);
            }
        });        
        stage.show();
    }

    public static void main(String[] args) 
    {
        launch(args);
    }
}
