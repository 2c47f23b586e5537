/*
 * Shows eleven small ellipses in a group rotated 15 degrees and lets the user drag each one with
 * the mouse. Each ellipse gets its own NodeDragHandler for both press and drag events. On press,
 * the handler stores the pointer's screen position and the ellipse center mapped into pane
 * coordinates. On drag, it adds the screen movement to that stored point and maps the result back
 * through the rotation, so the point follows the pointer despite the tilt.
 */
package drag;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Ellipse;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

public class DragPoints extends Application {

	public static void main(String[] args) {
		launch(args);
	}

	public void start(Stage primaryStage) {

		DrawingPane drawingPane = new DrawingPane();
		drawingPane.setStyle("-fx-background-color: darkgrey;");
		Scene scene = new Scene(drawingPane, 1280.0, 1024.0);
		primaryStage.setScene(scene);
		primaryStage.show();

	}

	public class DrawingPane extends Pane {
		private Group transformedGroup = new Group();
		private Group splinePoints;

		public DrawingPane() {
			transformedGroup.setId("transformedGroup");
			this.getChildren().add(transformedGroup);
			addPoints();
			// Must follow addPoints, because makePointsDraggable walks splinePoints, which is null
			// until addPoints creates it.
			makePointsDraggable();
		}

		public void addPoints() {
			double coords[] = {

					239.28353881835938, 488.2192687988281, 245.04466247558594, 505.30169677734375,
					258.56671142578125, 539.49462890625, 267.2294006347656, 563.618408203125, 282.89141845703125,
					587.84033203125, 309.6925048828125, 602.2174072265625, 327.4945068359375, 616.4683227539062,
					345.25445556640625, 633.718994140625, 371.0416259765625, 649.0819702148438, 393.78704833984375,
					667.402587890625, 442.67010498046875, 676.0886840820312 };
			splinePoints = new Group();
			// Coordinates are read as x,y pairs, so the array needs an even length; its 22 values
			// give 11 ellipses.
			for (int i = 0; i < coords.length; i += 2) {
				Ellipse ellipse = new Ellipse();
				ellipse.setRadiusX(5);
				ellipse.setRadiusY(5);
				ellipse.setCenterX(coords[i]);
				ellipse.setCenterY(coords[i + 1]);
				splinePoints.getChildren().add(ellipse);
			}
			transformedGroup.getChildren().add(splinePoints);

			// The pivot is in the group's local coordinates; since splinePoints has no transform
			// of its own, the ellipse centers share that space.
			Rotate rotateTransform = new Rotate();
			rotateTransform.setPivotX(224d);
			rotateTransform.setPivotY(437d);
			rotateTransform.setAngle(15d);
			transformedGroup.getTransforms().add(rotateTransform);
		}

		public void makePointsDraggable() {
			for (Node n : splinePoints.getChildren()) {
				Ellipse e = (Ellipse) n;
				// One handler per ellipse serves both events, so the values it stores on press are
				// the ones the following drags read.
				NodeDragHandler ellipseDragHandler = new NodeDragHandler(e, transformedGroup);
				e.setOnMousePressed(ellipseDragHandler);
				e.setOnMouseDragged(ellipseDragHandler);
			}

		}
	}

	public class NodeDragHandler implements EventHandler<MouseEvent> {
		protected final Ellipse node;
		private final Node transformedGroup;
		private double initialX;
		private double initialY;
		private Point2D initial;
		/**
		 * Stays false until the first event, so a drag with no recorded press takes the setup
		 * branch instead of reading a null initial.
		 */
		private boolean dragStarted = false;

		public NodeDragHandler(final Ellipse node, final Group transformedGroup) {
			this.node = node;
			this.transformedGroup = transformedGroup;
		}

		@Override
		public void handle(MouseEvent event) {
			// The first event and each later press record the pointer's screen position and the
			// center in the group's parent coordinates.
			if (!dragStarted || event.getEventType() == MouseEvent.MOUSE_PRESSED) {
				this.initialX = event.getScreenX();
				this.initialY = event.getScreenY();
				this.initial = transformedGroup.localToParent(new Point2D(node.getCenterX(), node.getCenterY()));
				dragStarted = true;
			} else {
				// Example: a press at screen (500, 500) and a drag to (510, 495) give a shift of
				// (10, -5), which moves a stored pane point (300, 600) to (310, 595).
				final double xDragged = event.getScreenX() - this.initialX;
				final double yDragged = event.getScreenY() - this.initialY;
				final Point2D newPos = new Point2D(this.initial.getX() + xDragged, this.initial.getY() + yDragged);

				// transform the new position from the parent's coordinate
				// system to the node's local coordinate system
				final Point2D p = transformedGroup.parentToLocal(newPos.getX(), newPos.getY());

				node.setCenterX(p.getX());
				node.setCenterY(p.getY());

			}
		}
	}
}
