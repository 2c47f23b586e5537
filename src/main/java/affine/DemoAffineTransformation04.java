package affine;

import affine.pathway.Coordinate;
import affine.pathway.FlightPathway;
import affine.pathway.WayPoint;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Side;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.chart.NumberAxis;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.ClosePath;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

/**
 *  This class/file demonstrates an implementation of a software system
 *  design to manage drone (UAV) operations/behavior
 *
 *
 *  Three Class Groups are used to simulation a Drone moving about
 *  a defined area -- destination track is defined by way points
 *
 *  Additional "JavaFX" classes are used to implement all the "cartesian"
 *  geometry and "coordinate" transformations that are required by the
 *  software stack.
 *
 *
 *   Group01 demonstrates the "flat Cartesian" geometry
 *          having an x-axis varying horizontally
 *          and a y-axis varying vertically
 *
 *
 *   pathway01 is a collection of WayPoints
 *
 */

public class DemoAffineTransformation04 extends Application {


   //
   //   Define some "local" class data
   //
   NumberAxis  xAxis;
   NumberAxis  yAxis;

   double minX = 0.0;
   double maxX = 600.0;
   double minY = 0.0;
   double maxY = 600.0;
   int    iGridSize = 100;    // defines the "tic marks" for each axis

   double paneBorder = 80.0;   // border in pixels
   double paneHeight = 650.0;  // total pane height
   double paneWidth  = 600.0;  // total pane width

   boolean DEBUG = false;  // if true --> print diagnostics

   double group2offset = 0.0;

   Group   group01 = null;
   Group   group02 = null;
   Group   group03 = null;

   FlightPathway  pathway01 = null;

   private Timeline blades;
   private Timeline rescue;


   private double rotationIncrement = 10.0;
   private double currentDistance = 0.0;
   private double currentAngle = 0.0;
   private double distanceIncrement  = 10.0;


   @Override
   public void start(Stage primaryStage) throws Exception {

      // The scene is 600 x 650 pixels, and the axes run 0..600 in both directions in the same
      // units as the way points, so a way point at (600, 400) sits on the last x tick.
      System.out.printf("DemoAffineTranformation04.start() ... \n" );
      System.out.printf("=========================================== ... \n" );


      BorderPane root = new BorderPane();


      //
      //   GROUP 01  -->  define cartoon rectangle and axes
      //
      //
      Rectangle b01 = new Rectangle(-5,-5,10,10);
      // b01 is a 10 x 10 square centred on the origin, which marks where the drone's (0,0) lands
      // before any translation.
      b01.setFill(Color.DARKRED);

      // The polyline runs (0,150) to (0,0) to (150,0), an L of 150 units that marks the +y and +x
      // directions at the origin.
      Polyline axes = new Polyline(0.0,  150.0,   0.0,    0.0,  150.0,   0.0);
      axes.setStroke(Color.DARKRED);

      // Each marker is offset by -5 like b01, so it centres on a grid point, e.g. 95 + 5 = 100
      // gives (100, 100).
      Rectangle b02 = new Rectangle(95,95,10,10);
      b02.setFill(Color.BLUE);

      Rectangle b03 = new Rectangle(195,195,10,10);
      b03.setFill(Color.BLUE);

      Rectangle b04 = new Rectangle(295,295,10,10);
      b04.setFill(Color.BLUE);

      Rectangle b05 = new Rectangle(395,395,10,10);
      b05.setFill(Color.BLUE);

      Rectangle b06 = new Rectangle(495,495,10,10);
      b06.setFill(Color.BLUE);

      Rectangle b07 = new Rectangle(595,595,10,10);
      b07.setFill(Color.BLUE);


      group01 = new Group();
      group01.getChildren().addAll(b01, axes,b02,b03,b04,b05,b06,b07);

      //
      //    Create an array of Way Points
      //
      System.out.printf("--- Create way points ... \n" );
      // These coordinates must match the road and divider paths drawn below; the drone follows the
      // pathway, but only the paths are visible, so changing one without the other takes the drone
      // off the road.
      WayPoint  wp01 = new WayPoint("wp01", 100.0, 400.0);
      WayPoint  wp02 = new WayPoint("wp02", 130.0, 470.0);
      WayPoint  wp03 = new WayPoint("wp03", 200.0, 500.0);
      WayPoint  wp04 = new WayPoint("wp04", 500.0, 500.0);
      WayPoint  wp05 = new WayPoint("wp05", 570.0, 470.0);
      WayPoint  wp06 = new WayPoint("wp06", 600.0, 400.0);
      WayPoint  wp07 = new WayPoint("wp07", 600.0, 200.0);
      WayPoint  wp08 = new WayPoint("wp08", 500.0, 200.0);
      WayPoint  wp09 = new WayPoint("wp09", 500.0, 100.0);
      WayPoint  wp10 = new WayPoint("wp10", 200.0, 100.0);
      WayPoint  wp11 = new WayPoint("wp11", 130.0, 130.0);
      WayPoint  wp12 = new WayPoint("wp12", 100.0, 200.0);
      // wp13 repeats wp01, so the list itself ends where it starts.
      WayPoint  wp13 = new WayPoint("wp13", 100.0, 400.0);



      //
      //     Use Way Points to Build a Flight Pathway
      //
      System.out.printf("--- Assemble flight pathway ... \n" );
      pathway01 = new FlightPathway("Rescue Mission");

      pathway01.add(wp01); pathway01.add(wp02);
      pathway01.add(wp03); pathway01.add(wp04);
      pathway01.add(wp05); pathway01.add(wp06);
      pathway01.add(wp07); pathway01.add(wp08);
      pathway01.add(wp09); pathway01.add(wp10);
      pathway01.add(wp11); pathway01.add(wp12);
      pathway01.add(wp13);

      pathway01.setIsClosed(true);
      System.out.printf(pathway01.toString() );



      //
      //    Draw the roadway and the road divider
      //
      Path road    = new Path();
      road.setStroke(Color.WHITE);
      road.setStrokeWidth(3.0);

      // The drawn loop measures about 1657 units: six diagonal legs of sqrt(30^2 + 70^2), about
      // 76.2 each, plus 1200 of straight legs.
      road.getElements().add( new MoveTo(100.0, 400.0));
      road.getElements().add( new LineTo(130.0, 470.0));
      road.getElements().add( new LineTo(200.0, 500.0));
      road.getElements().add( new LineTo(500.0, 500.0));
      road.getElements().add( new LineTo(570.0, 470.0));
      road.getElements().add( new LineTo(600.0, 400.0));
      road.getElements().add( new LineTo(600.0, 200.0));
      road.getElements().add( new LineTo(500.0, 200.0));
      road.getElements().add( new LineTo(500.0, 100.0));
      road.getElements().add( new LineTo(200.0, 100.0));
      road.getElements().add( new LineTo(130.0, 130.0));
      road.getElements().add( new LineTo(100.0, 200.0));
      road.getElements().add( new LineTo(100.0, 400.0));
      road.getElements().add( new ClosePath());

      Path divider = new Path();
      divider.setStroke(Color.BLACK);
      divider.setStrokeWidth(1.0);
      // The dash pattern is 10 units drawn, then 2 units of gap.
      divider.getStrokeDashArray().addAll(10.0,2.0);

      divider.getElements().add( new MoveTo(100.0, 400.0));
      divider.getElements().add( new LineTo(130.0, 470.0));
      divider.getElements().add( new LineTo(200.0, 500.0));
      divider.getElements().add( new LineTo(500.0, 500.0));
      divider.getElements().add( new LineTo(570.0, 470.0));
      divider.getElements().add( new LineTo(600.0, 400.0));
      divider.getElements().add( new LineTo(600.0, 200.0));
      divider.getElements().add( new LineTo(500.0, 200.0));
      divider.getElements().add( new LineTo(500.0, 100.0));
      divider.getElements().add( new LineTo(200.0, 100.0));
      divider.getElements().add( new LineTo(130.0, 130.0));
      divider.getElements().add( new LineTo(100.0, 200.0));
      divider.getElements().add( new LineTo(100.0, 400.0));
      divider.getElements().add( new ClosePath());

      // The divider is added after the road, so it is drawn on top of it.
      group01.getChildren().addAll(road, divider);



      //
      //    GROUP02  -->   Define the Drone geometry
      //
      //

      //
      //   GROUP 03 -->  SPINNING BLADES

      Circle c01 = new Circle(0,0, 30);
      // Radius 30 matches the blade tip at x = 30.0, so the translucent disc shows the swept
      // circle.
      c01.setFill(Color.rgb(200,200,200, 0.5));

      Circle c02 = new Circle(0,0, 1);
      c02.setFill(Color.BLACK);

      //                                    tail      spar  cageT cageR cageBR cageB
      Double[] droneGeometry = new Double[]{-54.0d, 0.0d,  -48.0, 3.0, -48.0, 12.0, -45.0, 12.0,
            -42.0, 2.4, -15.0, 6.0, -9.0, 11.4, 12.0, 11.4, 16.5, 4.5, 16.5, -4.5, 12.0, -11.4, -9.0, -11.4,
            -14.0, -4.5, -42.0, -2.4, -45.0, -12.0, -48.0, -12.0, -48.0, -3.0};

      //                                       base   top   prop   mid  bot
      Double[] bladeGeometry = new Double[]{2.0, -1.0, 2.0, 1.0, 29.5, 2.0, 30.0, 0.0, 29.5, -2.0};


      //                                    Body Shape
      Polygon dr01 = new Polygon();
      // The outline spans x = -54 (tail) to 16.5 around (0,0), the rotor hub, so every Rotate with
      // pivot (0,0) turns the body about the hub.
      dr01.getPoints().addAll(droneGeometry);
      dr01.setStroke(Color.DARKRED);
      dr01.setFill(Color.RED);


      group02 = new Group();
      group02.getChildren().addAll(dr01);


      //                                    Blade Shapes
      Polygon p01 = new Polygon();
      // p01 lies along +x; p02 and p03 reuse the same outline turned 120 and 240 degrees about the
      // hub, giving three evenly spaced blades.
      p01.getPoints().addAll(bladeGeometry);
      p01.setStroke(Color.DARKRED);
      p01.setFill(Color.web("#00008B", 0.7));


      Rotate rot02 = new Rotate();
      rot02.setAngle(120.0);
      rot02.setPivotX(0.0);
      rot02.setPivotY(0.0);

      Polygon p02 = new Polygon();
      p02.getPoints().addAll(bladeGeometry);
      p02.setStroke(Color.DARKRED);
      p02.setFill(Color.DARKBLUE);
      p02.getTransforms().addAll(rot02);


      Rotate rot03 = new Rotate();
      rot03.setAngle(240.0);
      rot03.setPivotX(0.0);
      rot03.setPivotY(0.0);

      Polygon p03 = new Polygon();
      p03.getPoints().addAll(bladeGeometry);
      p03.setStroke(Color.DARKRED);
      p03.setFill(Color.DARKBLUE);
      p03.getTransforms().addAll(rot03);



      //
      //   GROUP 03 - these blade items will be managed separately
      //
      //   This group will rotate as needed
      //
      group03 = new Group();
      // Child order is drawing order: the disc sits under the blades and the hub dot c02 is on
      // top. group03 is then nested in group02, so the blades take the body's position and
      // heading, and spinBlades adds only the spin.
      group03.getChildren().addAll(c01, p01, p02, p03, c02);


      //
      //   Need to get groups onto the stage
      //

      group02.getChildren().add(group03);


      //
      //     SCALE, ROTATE and TRANSLATE the body
      //
      group02.setScaleX(1.0);
      group02.setScaleY(1.0);

      Rotate rotate = new Rotate();
      rotate.setAngle(0.0);
      rotate.setPivotX(0.0);
      rotate.setPivotY(0.0);
      // This zero-angle Rotate stays first in the transforms list; later turns are appended after
      // it and add up.
      group02.getTransforms().addAll(rotate);

      group02.setTranslateX(0.0);
      group02.setTranslateY(0.0);


      //
      //   Create X-AXIS, Y-AXIS with "gridlines"
      //
      xAxis = new NumberAxis(minX,maxX, iGridSize);
      yAxis = new NumberAxis(minY,maxY, iGridSize);

      xAxis.setSide(Side.BOTTOM);
      xAxis.setAutoRanging(false);
      xAxis.setScaleX(1.0);   // reverse a few things
      // The axis flips itself back against group01's flip so its labels read upright; -60 places
      // it below the plot in the y-up frame.
      xAxis.setScaleY(-1.0);
      xAxis.setTranslateX(minX);
      xAxis.setTranslateY(minY - 60.0);
      xAxis.setMinWidth(maxX-minX);
      xAxis.setLabel("x axis (km)");


      yAxis.setSide(Side.LEFT);
      // As for the x axis, the two flips cancel; -70 places the axis to the left of the plot.
      yAxis.setAutoRanging(false);
      yAxis.setScaleX(1.0);   // need to reverse things so "up" is positive !!
      yAxis.setScaleY(-1.0);
      yAxis.setTranslateY(minY);
      yAxis.setTranslateX(minX-70.0);
      yAxis.setMinHeight(maxY-minY);
      yAxis.setLabel("y axis (km)");

      group01.getChildren().add(xAxis);
      group01.getChildren().add(yAxis);


      //
      //   GROUP 2 is NOT added to the Scene
      //   ... it gets added to GROUP 1 which has the axis lines
      //
      group01.getChildren().add(group02);


      //
      //   DEFINE GROUP OFFSET -->  reflects stage border plus space
      //   ... for axes "tic" marks and labels
      //
      group01.setTranslateX(paneBorder);
      // Origin of group01 in the scene is (80, 650 - 80) = (80, 570), leaving room left of and
      // below the plot for ticks and labels.
      group01.setTranslateY(paneHeight-paneBorder);
      // This flip makes y point up, so positive Rotate angles, clockwise in screen coordinates,
      // appear counter-clockwise here.
      group01.setScaleY(-1.0);

      root.getChildren().add(group01);


      //
      //  Define a Scene for the Stage to Present
      //
      Scene scene = new Scene(root, paneWidth, paneHeight, Color.WHITE);

      primaryStage.setScene(scene);

      ChangeListener<Number> stageSizeListener = (observable, oldValue, newValue) -> {
         double stageX    = primaryStage.getWidth();
         double stageY    = primaryStage.getHeight();
      };

      primaryStage.widthProperty().addListener(stageSizeListener);
      primaryStage.heightProperty().addListener(stageSizeListener);



      primaryStage.widthProperty().addListener((obs, oldVal, newVal) -> {
         double newWidth = newVal.doubleValue();
         double deltaX = newWidth - paneWidth;

         if ( DEBUG ) System.out.printf("--- STAGE: New width --> %5.1f ...\n", newWidth );
         if ( DEBUG ) System.out.printf("---      : deltaX    --> %5.1f ...\n", deltaX );
      });

      primaryStage.heightProperty().addListener((obs, oldVal, newVal) -> {
         double newHeight = newVal.doubleValue();
         double deltaY = newHeight - paneHeight;

         group01.setTranslateY(deltaY);

         if ( DEBUG ) System.out.printf("--- STAGE: New height --> %5.1f ...\n", newHeight );
         if ( DEBUG ) System.out.printf("---      : deltaY     --> %5.1f ...\n", deltaY );
      });

      primaryStage.show();

      // Called after show() so the main stage's x and width are set and the panel can be placed
      // against its right edge.
      createControlWindow(primaryStage);

   }



   //
   //   ======================================================
   //
   //   Reset Drone's Behavior
   //
   private void resetBehavior() {

      // Puts the drone at the pathway source with the heading read 1.0 along the path, and
      // restarts the distance at 0. The timelines are not touched, so a running animation
      // continues from the source.
      System.out.printf("--- In resetBehavior() ... \n" );

      WayPoint source = pathway01.getSource();

      Coordinate  coord = source.getCoordinate();

      group02.setTranslateX(coord.getX());
      group02.setTranslateY(coord.getY());


      double angle = pathway01.angleAtDistance(1.0);

      System.out.printf("Source: coordinates (x,y) = (%f, %f) ...\n", coord.getX(), coord.getY() );
      System.out.printf("        angle (radians) = %f ...\n", angle );
      System.out.printf("        angle (degrees) = %f ...\n", Math.toDegrees(angle) );

      Rotate rot = new Rotate();
      rot.setAngle(Math.toDegrees(angle - currentAngle));
      // Appended turns add up, so this one turns by the difference from the current heading;
      // currentAngle is set to match so moveForward's deltas start from this heading.
      group02.getTransforms().addAll(rot);

      // getRotate reads the node's rotate property, which the Rotate objects in the transforms
      // list do not change.
      System.out.printf("GROUP02: angle (degrees) = %f ...\n", group02.getRotate() );
      System.out.printf("       : transformX      = %f ...\n", group02.getTranslateX() );
      System.out.printf("       : transformY      = %f ...\n", group02.getTranslateY() );
      currentAngle = angle;
      currentDistance = 0.0;
   }


   //
   //   ======================================================
   //
   //   PAUSE the Drone's Behavior
   //
   private void pauseBehavior() {

      System.out.printf("--- In pauseBehavior() ... \n" );

      // timelines exist only once Run has been selected
      if (blades != null) blades.pause();
      if (rescue != null) rescue.pause();

   }


   //
   //   ======================================================
   //
   //   Run the Drone's Behavior
   //
   private void runBehavior() {

      System.out.printf("--- In runBehavior() ... \n" );

      // New timelines are built on each selection of Run; the toggle group fires Run only when it
      // becomes selected. Any earlier ones are stopped first, as Reset leaves them running. At 10
      // degrees per 50 ms the blades turn 200 degrees per second.
      if (blades != null) blades.stop();
      if (rescue != null) rescue.stop();
      blades = new Timeline(new KeyFrame(
            Duration.millis(50),
            e -> spinBlades()
      ));

      blades.setCycleCount(Animation.INDEFINITE);
      blades.play();

      // 10 units every 200 ms is 50 units per second, so the roughly 1657-unit road loop takes
      // about 33 s.
      rescue = new Timeline(new KeyFrame(
            Duration.millis(200),
            e -> moveForward()
      ));

      rescue.setCycleCount(Animation.INDEFINITE);
      rescue.play();

   }

   //
   //  ===================================================
   //
   //  SPIN the BLADES
   //
   protected  void spinBlades() {

      Rotate rot = new Rotate();
      // Each tick appends another Rotate, so the blade angle is the running sum; a slider change
      // only alters later steps, and 0 holds the blades still while the timeline keeps running.
      rot.setAngle( rotationIncrement );

      group03.getTransforms().addAll(rot);

   }


   //
   //  ================================================================
   //
   //  MOVE the DRONE
   //
   protected  void moveForward()   {

      // The position is sampled before the distance advances, so the first tick places the drone
      // at distance 0. currentDistance is never wrapped here.
      Coordinate     point = pathway01.pointAtDistance(currentDistance);
      double          angle =  pathway01.angleAtDistance(currentDistance);

      if ( DEBUG ) System.out.printf("--- Distance = %6.1f : (x,y) = ( %6.1f, %6.1f ) angle = %8.4f\n",
            currentDistance, point.getX(), point.getY(), angle );

      group02.setTranslateX(point.getX());
      group02.setTranslateY(point.getY());
      currentDistance += distanceIncrement;

      // Only a change in the sampled heading adds a Rotate, and only by the difference, so the
      // appended turns sum to the latest heading; e.g. going from 0 to pi/2 appends 90 degrees.
      // Because the list acts in group02's local frame about the hub, turning does not move the
      // translated position.
      if ( angle != currentAngle ) {
         double deltaAngle = angle - currentAngle;

         if ( DEBUG ) System.out.printf("--- deltaAngle = %6.1f (deg) ...\n", Math.toDegrees(deltaAngle) );

         Rotate rot = new Rotate();
         rot.setAngle(Math.toDegrees(deltaAngle));
         group02.getTransforms().addAll(rot);

      }

      currentAngle = angle;

   }



   //
   //   ================================================================
   //
   //   Create a Secondary Reporting Stage (window)
   //

   private void createControlWindow(Stage stage) {

      //
      //   Create a new Stage
      //
      final Stage reportingStage = new Stage();
      reportingStage.setTitle("Control Panel for Drone Operations");

      reportingStage.initStyle(StageStyle.UTILITY);  // could be TRANSPARENT,DECORATED, UNDERCORATED, UTILITY, ...
      // Needs the main stage already shown, otherwise its x and width are not yet set.
      reportingStage.setX(stage.getX() + stage.getWidth());
      reportingStage.setY(stage.getY());


      // use a VBox as the "panel layout" manager
      Label controlLabel = new Label("Animation Behavior");

      ToggleGroup opsToggleGroup = new ToggleGroup();

      RadioButton resetOps = new RadioButton("Reset");
      RadioButton pauseOps = new RadioButton("Pause");
      RadioButton runOps   = new RadioButton("Run");

      resetOps.setToggleGroup(opsToggleGroup);
      pauseOps.setToggleGroup(opsToggleGroup);
      runOps.setToggleGroup(opsToggleGroup);


      //
      //  Need  ChangeListeners for each radio button
      //
      resetOps.selectedProperty().addListener(new ChangeListener<Boolean>() {
         @Override
         public void changed(ObservableValue<? extends Boolean> observableValue, Boolean aBoolean, Boolean isSelected) {
            // The listener also fires on deselection; act only when the button becomes selected.
            if (isSelected)
               resetBehavior();
         }
      });

      pauseOps.selectedProperty().addListener(new ChangeListener<Boolean>() {
         @Override
         public void changed(ObservableValue<? extends Boolean> observableValue, Boolean aBoolean, Boolean isSelected) {
            if (isSelected)
               pauseBehavior();
         }
      });

      runOps.selectedProperty().addListener(new ChangeListener<Boolean>() {
         @Override
         public void changed(ObservableValue<? extends Boolean> observableValue, Boolean aBoolean, Boolean isSelected) {
            if (isSelected)
               runBehavior();
         }
      });


      //
      //  Need  Slider for Rotation Adjustments per cycle
      //
      Label sliderLabel = new Label("Group Rotation Increment");

      Slider slider = new Slider();
      slider.setMin(0);
      slider.setMax(100);
      // Starts at the current rotationIncrement.
      slider.setValue(rotationIncrement);
      slider.setShowTickLabels(true);
      slider.setShowTickMarks(true);
      slider.setBlockIncrement(25.0);
      // The later call wins, so keyboard steps are 5.
      slider.setBlockIncrement(5.0);

      slider.valueProperty().addListener(new ChangeListener<Number>() {
         @Override
         public void changed(ObservableValue<? extends Number> ov, Number oldValue,Number newValue){
            // here is where we can adjust various elements for the next animation cycle
            rotationIncrement = newValue.doubleValue();
         }
      });


      //
      //  PUT things in reasonable order
      //
      VBox toggleOps = new VBox(10);
      toggleOps.getChildren().addAll(controlLabel, resetOps, pauseOps,
            runOps, sliderLabel, slider);


      String controlStyle = "-fx-padding:10; -fx-background-color: linear-gradient(to bottom, lightblue, derive(lightblue, 20%))";

      VBox controlLayout = new VBox(10);
      controlLayout.setStyle(controlStyle);
      controlLayout.getChildren().addAll(toggleOps);
      controlLayout.setPrefHeight(150);
      controlLayout.setPrefWidth(300);

      reportingStage.setScene(new Scene(controlLayout));
      reportingStage.show();


      //
      //     Closing the main stage also closes the reporting stage
      //
      stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
         @Override
         public void handle(WindowEvent windowEvent) {
            // Without this, the panel window would keep the application running after the main
            // window closes.
            reportingStage.close();
         }
      });

   }



   public static void main(String[] args) {
      launch(args);
   }
}
