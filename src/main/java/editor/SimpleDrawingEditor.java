/*
 * Builds the editor window: a left side bar with brush choices, color pickers, a size slider,
 * visibility checkboxes, and statistics and reset buttons, beside a DrawingArea in the center. The
 * side bar's handlers write straight into the DrawingArea's fields and maps, using the three brush
 * objects below as map keys. start runs initDrawingArea first so those maps hold an entry for
 * every brush before any handler or click can read them.
 */
package editor;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class SimpleDrawingEditor extends Application {
	Label labelPennello = new Label("Scelta pennello:");
	Label labelComandi = new Label("Comandi:");
	Label labelSlider = new Label("Dimensione pennello:");
	Label labelShow = new Label("Mostra figure:");
	ColorPicker squareColor = new ColorPicker();
	ColorPicker triangleColor = new ColorPicker();
	ColorPicker circleColor = new ColorPicker();
	CheckBox chkSquares = new CheckBox("Square");
	CheckBox chkTriangles = new CheckBox("Triangle");
	CheckBox chkCircles = new CheckBox("Circle");
	Slider slider = new Slider();
	Button stats = new Button("Statistiche");
	Button reset = new Button("Reset");
	ToggleGroup group = new ToggleGroup();
	RadioButton rbCircle = new RadioButton("Cerchio");
	RadioButton rbTriangle = new RadioButton("Triangolo");
	RadioButton rbSquare = new RadioButton("Quadrato");
	GridPane grid = new GridPane();
	/**
	 * The grid is placed here while still empty; initSideBar fills it later, and the box shows
	 * those contents because it holds the same instance.
	 */
	VBox vbox = new VBox(
			labelPennello, 
			grid,
			labelSlider, slider, 
			labelShow, chkCircles, chkTriangles, chkSquares, 
			labelComandi, stats, 
			reset);
	BorderPane root = new BorderPane();
	Scene scene = new Scene(root, 400.0, 400.0);
	DrawingArea da = new DrawingArea();
	/**
	 * StatsWindow builds its own Stage during field setup, which JavaFX allows because it
	 * constructs the Application on its application thread.
	 */
	StatsWindow statsWindow = new StatsWindow();
	Brush circleBrush = new CircleBrush();
	Brush squareBrush = new SquareBrush();
	Brush triangleBrush = new TriangleBrush();

	public void start(Stage primaryStage) {
		initDrawingArea();
		initSideBar();
		initStage();
	}

	void initDrawingArea(){		
		// Configurazione
		da.brushSize = 10;
		da.shapeMap.put(circleBrush, new ArrayList<>());
		da.shapeMap.put(squareBrush, new ArrayList<>());
		da.shapeMap.put(triangleBrush, new ArrayList<>());
		da.visibilityMap.put(circleBrush, true);
		da.visibilityMap.put(squareBrush, true);
		da.visibilityMap.put(triangleBrush, true);
		// White matches the ColorPicker default, so the pickers and the shapes agree until the
		// user picks a color.
		da.colorMap.put(circleBrush, Color.WHITE);
		da.colorMap.put(squareBrush, Color.WHITE);
		da.colorMap.put(triangleBrush, Color.WHITE);
		// Circle matches the radio button selected in initSideBar.
		da.currentBrush = circleBrush;
	}
	void initSideBar(){	
		// Color Picker
		grid.add(rbCircle, 0, 0);
		grid.add(circleColor, 1, 0);
		grid.add(rbTriangle, 0, 1);
		grid.add(triangleColor, 1, 1);
		grid.add(rbSquare, 0, 2);
		grid.add(squareColor, 1, 2);
		grid.setVgap(10);
		grid.setHgap(10);
		grid.setStyle("-fx-font: 16 arial;");
		circleColor.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.brushColor(circleBrush,circleColor.getValue());
			}
		});
		squareColor.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.brushColor(squareBrush,squareColor.getValue());
			}
		});
		triangleColor.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.brushColor(triangleBrush,triangleColor.getValue());
			}
		});
		// CheckBoxes
		chkCircles.setSelected(true);
		chkSquares.setSelected(true);
		chkTriangles.setSelected(true);
		chkCircles.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.showBrush(circleBrush,chkCircles.selectedProperty().get());
			}
		});
		chkSquares.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.showBrush(squareBrush,chkSquares.selectedProperty().get());
			}
		});
		chkTriangles.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.showBrush(triangleBrush,chkTriangles.selectedProperty().get());
			}
		});
		// Slider
		slider.setMin(5.0);
		slider.setMax(200.0);
		slider.setValue(10.0);
		slider.setStyle("-fx-font: 16 arial;");
		slider.setShowTickMarks(true);
		slider.setShowTickLabels(true);
		slider.valueProperty().addListener(new ChangeListener<Number>() {
			public void changed(ObservableValue<? extends Number> ov, Number oldVal, Number newVal) {
				da.brushSize = newVal.intValue();
			}
		});
		// RadioButtons
		rbCircle.setToggleGroup(group);
		rbCircle.setSelected(true);
		rbTriangle.setToggleGroup(group);
		rbSquare.setToggleGroup(group);
		rbCircle.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.currentBrush = circleBrush;
			}
		});
		rbSquare.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.currentBrush = squareBrush;
			}
		});
		rbTriangle.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				da.currentBrush = triangleBrush;
			}
		});
		// Buttons
		stats.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				statsWindow.show(		
						da.shapeMap.get(circleBrush).size(),
						da.shapeMap.get(squareBrush).size(),
						da.shapeMap.get(triangleBrush).size()
				);
			}
		});
		reset.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent t) {
				// Removing every child erases the shapes from view, and emptying the lists zeroes
				// the statistics; colors and visibility flags keep their values.
				da.getChildren().clear();
				da.shapeMap.get(circleBrush).clear();
				da.shapeMap.get(triangleBrush).clear();
				da.shapeMap.get(squareBrush).clear();
			}
		});
		// Sfondo
		vbox.setSpacing(10);
		vbox.setPadding(new Insets(10));
		vbox.setStyle("-fx-background-color: #EEEEEE;");
	}
	void initStage(){
		// Creazione Layout di base
		root.setCenter(da);
		root.setLeft(vbox);
		// Creazione nuovo stage con la scena del pannello
		Stage primaryStage = new Stage();
		primaryStage.setTitle("Hello World!");
		primaryStage.setScene(scene);
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
