/*
 * Separate window listing how many circles, squares and triangles are recorded. Its stage and
 * layout are built once in the constructor. Each show call rewrites the three labels with the
 * counts passed in and shows the same stage again, so repeated requests reuse one window.
 */
package editor;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

class StatsWindow {

	Stage stage = new Stage();
	Label statsCircles = new Label();
	Label statsSquares = new Label();
	Label statsTriangles = new Label();

	public StatsWindow(){
		Label stats = new Label("Statistiche:");
		stats.setStyle("-fx-font: 16 arial;");
		VBox vbox = new VBox(
			stats, statsCircles, statsSquares, statsTriangles
		);
		vbox.setSpacing(10);
		vbox.setPadding(new Insets(10));
		vbox.setStyle("-fx-font: 16 arial;");
		Scene scene = new Scene(vbox, 200.0, 150.0);
		stage.setScene(scene);
	}

	public void show(int circles, int squares, int triangles){
		statsCircles.setText("Circles: "+ circles);
		statsCircles.setStyle("-fx-font: 16 arial;");
		statsSquares.setText("Squares: "+ squares);
		statsSquares.setStyle("-fx-font: 16 arial;");
		statsTriangles.setText("Triangles: "+ triangles);
		statsTriangles.setStyle("-fx-font: 16 arial;");
		stage.show();
	}
}
