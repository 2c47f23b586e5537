/*
 * On each mouse click, asks the current brush for a shape at the click point, gives it that
 * brush's stored visibility and color, and adds it both to the pane and to the brush's list. Every
 * brush used must already have entries in all three maps.
 */
package editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;

class DrawingArea extends StackPane {

	int brushSize;
	Brush currentBrush;
	HashMap<Brush,ArrayList<Shape>> shapeMap = new HashMap<>();
	HashMap<Brush,Boolean> visibilityMap = new HashMap<>();
	HashMap<Brush,Color> colorMap = new HashMap<>();

	DrawingArea() {
		// Sfondo
		setStyle("-fx-background-color: #666333; -fx-font: 16 arial;");
		// Gestione mouse
		setOnMouseClicked(new EventHandler<MouseEvent>() {
			public void handle(MouseEvent t) {
				Shape s = currentBrush.paint(t.getX(), t.getY(), brushSize);
				// Unmanaged, so the StackPane leaves the shape at its own coordinates instead of
				// centering it.
				s.setManaged(false);
				s.setVisible(visibilityMap.get(currentBrush));
				s.setFill(colorMap.get(currentBrush));
				getChildren().add(s);
				shapeMap.get(currentBrush).add(s);
			}
		});
		
	}
	
	/**
	 * Stores the flag first so shapes drawn later inherit it, then applies it to every shape
	 * already drawn with that brush.
	 */
	void showBrush(Brush b,boolean show){
		visibilityMap.put(b,show);
		Iterator<Shape> i = shapeMap.get(b).iterator();
		while(i.hasNext()){
			i.next().setVisible(show);
		}
	}
	void brushColor(Brush b, Color c){
		colorMap.put(b,c);
		Iterator<Shape> i = shapeMap.get(b).iterator();
		while(i.hasNext()){
			i.next().setFill(c);
		}
	}
}
