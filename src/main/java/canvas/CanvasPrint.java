/*
 * Opens a window with a bordered canvas that the user draws on by dragging the mouse, and a PRINT
 * button that saves the canvas as a PNG. The press handler starts a new path and the drag handler
 * extends and strokes it, both through the shared graphics context. The button copies the canvas
 * into one writable image of the same size and writes it to CanvasImage.png in the working
 * directory.
 */
package canvas;

import java.io.File;

import javafx.application.Application;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

public class CanvasPrint extends Application {
    
    GraphicsContext gc;
    Canvas canvas;
    double canvaswidth = 300;
    double canvasheight = 350;
    
    @Override
    public void start(Stage primaryStage) {
        Group root = new Group();
        Scene scene = new Scene(root, 400, 450);
       
        canvas = new Canvas(canvaswidth, canvasheight);
        canvas.setTranslateX(10);
        canvas.setTranslateY(50);
        gc = canvas.getGraphicsContext2D();
        gc.setLineWidth(23);
        gc.setFill(Color.GREEN);
        gc.setStroke(Color.BLUE);
        // The 6 pixel width set here is also the one the user's lines are drawn with, since
        // nothing resets it after the border.
        gc.setLineWidth(6);
        gc.strokeRect(0, 0, canvaswidth, canvasheight);
        gc.setStroke(Color.BLACK);
        // Sized to the canvas and reused by every save, so each snapshot overwrites the last one.
        WritableImage wim = new WritableImage((int)canvaswidth, (int)canvasheight); 
        
        root.getChildren().add(canvas);
        primaryStage.setScene(scene);
        primaryStage.show();
        
        Button simpan = new Button();
        simpan.setTranslateX(10);
        simpan.setTranslateY(10);
        simpan.setPrefSize(100, 30);
        simpan.setText("PRINT");
        simpan.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent e) {
                
                // A null parameter object takes the snapshot with default settings.
                canvas.snapshot(null, wim); 
                
                File file = new File("CanvasImage.png");
                try {

                ImageIO.write(SwingFXUtils.fromFXImage(wim, null), "png", file);
                    
                    System.out.println("File sudah disimpan");
                } catch (Exception s) {
                    // Any exception from writing is caught and only printed, so a failed save
                    // leaves the window running.
                    System.out.println("File gagal disimpan: " + s);
                }


            }
        });
        

        root.getChildren().add(new HBox() {
            {
                getChildren().add(simpan);
            }
        });

        
        canvas.addEventHandler(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent e) {
                gc.lineTo(e.getX(), e.getY());
                gc.stroke();
            }
        });

        canvas.addEventHandler(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent e) {
                gc.beginPath();
                gc.moveTo(e.getX(), e.getY());
                gc.stroke();
            }
        });
                
        
    }
    
    public static void main(String[] args) {
        launch(args);
    }
    
}
