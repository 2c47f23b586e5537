/*
 * Builds a y-up plot scene: a flipped outer group holds an origin marker, diagonal markers, two
 * number axes and an inner group of four rectangles around its own origin. Stage size changes
 * drive the inner group: each width event moves it diagonally by two units and appends another
 * rotation about its origin, so turns accumulate, while each height event resets the outer group's
 * vertical offset from the new stage height. The field group2offset carries the inner group's
 * position from start into the width listener.
 */
package affine;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.geometry.Side;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.chart.NumberAxis;
import javafx.scene.layout.BorderPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

public class DemoAffineTransformation03 extends Application
{
	// --- Axes of the plot
	NumberAxis xAxis;
	NumberAxis yAxis;

	/**
	 * Axis range in plot units; with a tick step of 100 the grid lines fall on the diagonal
	 * markers below.
	 */
	double minX = 0;
	double maxX = 600;
	double minY = 0;
	double maxY = 600;
	int iGridSize = 100;


	/**
	 * Outer group placement uses these; the scene is created at paneWidth by paneHeight.
	 */
	double paneBorder = 80.0;
	double paneHeight = 650.0;
	double paneWidth = 600.0;

	/**
	 * Gates the prints in the width and height listeners only; the shared size listener always
	 * prints.
	 */
	boolean DEBUG = true;

	// --- Group2 translation variable
	double group2offset = 300.0;



	@Override
	public void start(Stage primaryStage) throws Exception 
	{

		//---------------
		//--- Root container
		BorderPane root = new BorderPane();





		// Centred on the origin, since it spans -5 to 5 on both axes.
		Rectangle c01 = new Rectangle(-5,  -5, 10, 10);
		c01.setFill(Color.DARKRED);

		// Draws an L from (0,150) through the origin to (150,0) to mark the local axes.
		Polyline axes = new Polyline(0,150, 0,0, 150,0);
		axes.setStroke(Color.DARKRED);

		// Each blue square is offset by -5, so c02 to c07 are centred at (100,100) through
		// (600,600) on the grid diagonal.
		Rectangle c02 = new Rectangle(95,  95, 10, 10);
		c02.setFill(Color.BLUE);

		Rectangle c03 = new Rectangle(195,  195, 10, 10);
		c03.setFill(Color.BLUE);

		Rectangle c04 = new Rectangle(295,  295, 10, 10);
		c04.setFill(Color.BLUE);

		Rectangle c05 = new Rectangle(395,  395, 10, 10);
		c05.setFill(Color.BLUE);

		Rectangle c06 = new Rectangle(495,  495, 10, 10);
		c06.setFill(Color.BLUE);
		
		Rectangle c07 = new Rectangle(595,  595, 10, 10);
		c07.setFill(Color.BLUE);

		Group group01 = new Group();
		group01.getChildren().addAll(c01, axes, c02, c03, c04, c05, c06, c07);


		// Marks group02's own origin, which is also the pivot of every rotation added to it.
		Rectangle r00 = new Rectangle(-5, -5, 10, 10);
		r00.setStroke(Color.BLACK);
		
		// With y pointing up, r01 sits upper-left, r02 lower-left, r03 upper-right and r04
		// lower-right, each 20 units clear of the local axes.
		Rectangle r01 = new Rectangle(-120, 20, 100, 50);
		r01.setArcHeight(16.0);
		r01.setArcWidth(16.0);
		r01.setStroke(Color.RED);
		r01.setFill(Color.GREY);

		Rectangle r02 = new Rectangle(-120, -70, 100, 50);
		r02.setArcHeight(16.0);
		r02.setArcWidth(16.0);
		r02.setStroke(Color.RED);
		r02.setFill(Color.BLUE);

		Rectangle r03 = new Rectangle(20, 20, 100, 50);
		r03.setArcHeight(20.0);
		r03.setArcWidth(20.0);
		r03.setStroke(Color.BLUE);
		r03.setFill(Color.ORANGE);

		Rectangle r04 = new Rectangle(20, -70, 100, 50);
		r04.setStroke(Color.DARKRED);
		r04.setFill(Color.YELLOW);


		// --- Experiment with Group ...
		Group group02 = new Group();
		group02.getChildren().addAll(r00, r01, r02, r03, r04);

		// Angle 0 is an identity entry; later width events append further rotations after it.
		Rotate rotate = new Rotate();
		rotate.setAngle(0.0);
		rotate.setPivotX( 0.0 );
		rotate.setPivotY( 0.0 );
		group02.getTransforms().addAll(rotate);


		// Starts at group2offset, so the first resize step continues from this position.
		group02.setTranslateX(group2offset);
		group02.setTranslateY(group2offset);

		xAxis = new NumberAxis(minX, maxX, iGridSize);
		yAxis = new NumberAxis(minY, maxY, iGridSize);

		xAxis.setSide(Side.BOTTOM);
		xAxis.setAutoRanging(false);
		xAxis.setScaleX(1.0);
		// Together with group01's own flip this cancels out, so tick order and label text read
		// normally.
		xAxis.setScaleY(-1.0);		// This does a flip in the Y direction
		xAxis.setTranslateX(minX);
		// Moves the axis 60 units below the data origin; in the flipped group that is further down
		// the screen.
		xAxis.setTranslateY(minY - 60);
		xAxis.setMinWidth(maxX - minX);
		xAxis.setLabel("x axis (m)");

		yAxis.setSide(Side.LEFT);
		yAxis.setAutoRanging(false);
		yAxis.setScaleX(1.0);
		yAxis.setScaleY(-1.0);		// This does a flip in the Y direction
		yAxis.setTranslateY(minY);
		yAxis.setTranslateX(minX - 70);
		yAxis.setMinHeight(maxY - minY);
		yAxis.setLabel("y axis (m)");


		// --- Add the axes and group02 to group01
		group01.getChildren().add( xAxis );
		group01.getChildren().add( yAxis );
		group01.getChildren().add( group02 );

		group01.setTranslateX(paneBorder);
		group01.setTranslateY(paneHeight - paneBorder);
		// Makes positive y point up on screen, so every child is drawn in a y-up frame.
		group01.setScaleY(-1.0);		// This does a flip in the y dimension

		root.getChildren().add(group01);


		// --- Attach default font style
		root.setStyle("-fx-font: 14 arial;");


		//---------------
		//--- Now to put the scene together 
		Scene scene = new Scene(root, paneWidth, paneHeight, Color.WHITE);
		primaryStage.setScene(scene);


		//---------------
		//--- Stage listener experiments

		ChangeListener<Number> stageSizeListener = (observableValue, oldSceneWidth, newSceneWidth) -> {
			// Reads the stage directly rather than the callback values, so one listener serves
			// both width and height.
			double newWidth = primaryStage.getWidth();
			double newHeight = primaryStage.getHeight();
			System.out.printf("--- New [ width, height ] = [ %5.1f, %5.1f ] ... \n", newWidth, newHeight);
		};

		primaryStage.widthProperty().addListener(stageSizeListener);  // handling of width
		primaryStage.heightProperty().addListener(stageSizeListener); // handling of height


		primaryStage.widthProperty().addListener( (observableValue, oldStageWidth, newStageWidth) -> 
		{
			// --- Handle change in width
			double newWidth = (Double) newStageWidth;
			// Measured against the previous width, unlike the height listener, which uses the
			// fixed paneHeight.
			double deltaX = newWidth - (Double) oldStageWidth;


			if (DEBUG) 
			{
				System.out.printf("--- STAGE: New width --> %5.1f ...\n", newWidth );
				System.out.printf("---      : deltaX    --> %5.1f ...\n", deltaX );
			}


			// --- Shift group02 diagonally
			if (deltaX > 0.0) {
				group2offset += 2.0;
			} else {
				group2offset -= 2.0;
			}

			group02.setTranslateX(group2offset);
			group02.setTranslateY(group2offset);


			// --- Add a further rotation on each width change
			Rotate rotate02 = new Rotate();

			if (deltaX > 0.0) {
				rotate02.setAngle(50.0);
			} else {
				rotate02.setAngle(-1.0);
			}

			// The pivot is group02's local origin, so the rectangles turn about the r00 marker
			// while the translation moves that marker.
			rotate02.setPivotX( 0.0 );
			rotate02.setPivotY( 0.0 );
			group02.getTransforms().addAll(rotate02);

		});

		primaryStage.heightProperty().addListener( (observableValue, oldStageHeight, newStageHeight) -> 
		{
			// --- Calc new height
			double newHeight = (Double) newStageHeight;
			// E.g. a stage height of 700 gives deltaY 50, which replaces the initial translateY of
			// 570 set from paneHeight minus paneBorder.
			double deltaY = newHeight - paneHeight;

			group01.setTranslateY(deltaY);



			if (DEBUG) 
			{
				System.out.printf("--- STAGE: New height --> %5.1f ...\n", newHeight );
				System.out.printf("---      : deltaY     --> %5.1f ...\n", deltaY );
			}

		});

		primaryStage.show();
	} // start method for class


	public static void main( String[] args )
	{	

		// Creates the Application instance and calls start on the JavaFX application thread.
		launch( args );

	}

}	// class
