package slideout;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.animation.TranslateTransition;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Box;
import javafx.scene.shape.Cylinder;
import javafx.scene.shape.DrawMode;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Sphere;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.transform.Rotate;
import javafx.util.Duration;

/**
 * Controller for the slide-out document. It fills the nav and main panes with 2D shapes, draggable
 * 3D shapes, a triangle with point anchors and three lists. It also wires the selection logging
 * and the menu slide animation.
 */
public class LeftSlideDocumentController01 implements Initializable 
{

    @FXML
    private Button menu;
    @FXML
    private AnchorPane navList;
    @FXML
    private AnchorPane mainList;
    @FXML
    private Label circles;
    @FXML
    private ListView<MyCircle> listCircles;
    @FXML
    private Label rectangles;
    @FXML
    private ListView<String> listRectangles;
    @FXML
    private Label shapes;
    @FXML
    private ListView<String> listShapes;

    /**
     * Starts true and is not changed in this class. While it is true, makeDraggable's filters move
     * the 3D shapes and consume every mouse event but clicks inside their wrapping groups.
     */
    private BooleanProperty dragModeActiveProperty = 
        new SimpleBooleanProperty(this, "dragModeActive", true);

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        //
        // Handle mouse presses in the nav list
        //
        SelectionHandler sh01 = new SelectionHandler(navList);
        // Each pane gets its own SelectionHandler instance, built for that pane.
        navList.addEventHandler(MouseEvent.MOUSE_PRESSED, sh01.getMousePressedEventHandler());

        //
        // Handle mouse presses in the main list
        //
        SelectionHandler sh02 = new SelectionHandler(mainList);
        mainList.addEventHandler(MouseEvent.MOUSE_PRESSED, sh02.getMousePressedEventHandler());

        //
        // Predefine some materials with different colours
        // that we will use with our 3D shapes (see below)
        //
        PhongMaterial greenMaterial = new PhongMaterial();
        greenMaterial.setDiffuseColor(Color.FORESTGREEN);
        greenMaterial.setSpecularColor(Color.LIMEGREEN);

        PhongMaterial blueMaterial = new PhongMaterial();
        blueMaterial.setDiffuseColor(Color.DEEPSKYBLUE);
        blueMaterial.setSpecularColor(Color.BLUE);

        PhongMaterial redMaterial = new PhongMaterial();
        redMaterial.setDiffuseColor(Color.RED);
        redMaterial.setSpecularColor(Color.TOMATO);

        //
        // Create some circles, set their colours and positions
        //
        MyCircle circle01 = new MyCircle(0,0,20);
        circle01.setBackground(Color.BLACK);
        circle01.setForeground(Color.YELLOW);
        circle01.setName("Circle 01");
        circle01.relocate(10,30);

        MyCircle circle02 = new MyCircle(0,0,30);
        circle02.setBackground(Color.BLACK);
        circle02.setForeground(Color.RED);
        circle02.setName("Circle 02");
        circle02.relocate(10,80);

        MyCircle circle03 = new MyCircle(0,0,20);
        circle03.setBackground(Color.BLACK);
        circle03.setForeground(Color.GREY);
        circle03.setName("Circle 03");
        circle03.relocate(200,30);

        MyCircle circle04 = new MyCircle(0,0,30);
        circle04.setBackground(Color.BLACK);
        circle04.setForeground(Color.ORANGE);
        circle04.setName("Circle 04");
        circle04.relocate(200,80);

        MyCircle circle05 = new MyCircle(0,0,30);
        circle05.setBackground(Color.BLACK);
        circle05.setForeground(Color.GREEN);
        circle05.setName("Circle 05");
        circle05.relocate(300,30);

        MyCircle circle06 = new MyCircle(0,0,40);
        circle06.setBackground(Color.BLACK);
        circle06.setForeground(Color.PINK);
        circle06.setName("Circle 06");
        circle06.relocate(300,120);

        //
        // Create some rectangles and set their position
        //
        MyRectangle rectangle01 = new MyRectangle(200,50);
        rectangle01.relocate(10,150);

        MyRectangle rectangle02 = new MyRectangle(100,100);
        rectangle02.relocate(10,210);

        MyRectangle rectangle03 = new MyRectangle(200,100);
        rectangle03.relocate(10,320);

        //
        // Create a triangle and anchors for its points.
        //
        Polygon p1 = createStartingTriangle();
        // This is the polygon's own point list, flat as x0, y0, x1, y1, ... Writes through it move
        // the drawn vertices.
        ObservableList<Double> points = p1.getPoints();
        ObservableList<Anchor> anchors = createControlAnchorsFor(points);

        // Radius 100, height 50.
        Cylinder cylinder = new Cylinder(100,50);
        cylinder.setMaterial(blueMaterial);
        cylinder.setDrawMode(DrawMode.FILL);

        Box cube = new Box(80,80,80);
        cube.setMaterial(greenMaterial);
        
        Sphere sphere = new Sphere(50);
        sphere.setMaterial(redMaterial);

        // Create some separate event handlers for the different 3D shapes
        EventHandler<MouseEvent> eventHandler01 = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e) {
                System.out.printf("--- Clicked on cylinder! ... \n");
            }
        };
        
        EventHandler<MouseEvent> eventHandler02 = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e) {
                System.out.printf("--- Clicked on cube! ... \n");
            }
        };
        
        EventHandler<MouseEvent> eventHandler03 = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e) {
                System.out.printf("--- Clicked on sphere! ... \n");
            }
        };

        // The event filters are registered at the level of each shape
        cylinder.addEventFilter(MouseEvent.MOUSE_CLICKED, eventHandler01);
        cube.addEventFilter(MouseEvent.MOUSE_CLICKED, eventHandler02);
        sphere.addEventFilter(MouseEvent.MOUSE_CLICKED, eventHandler03);
        
        // Do some rotations
        cylinder.setRotationAxis(Rotate.X_AXIS);
        cylinder.setRotate(30.0);
        cylinder.setTranslateX(500);
        cylinder.setTranslateY(350);

        cube.setRotationAxis(Rotate.Y_AXIS);
        cube.setRotate(45);
        cube.setRotationAxis(Rotate.X_AXIS);
        cube.setRotate(45);
        cube.setRotationAxis(Rotate.Z_AXIS);
        cube.setRotate(30);
        cube.setTranslateX(250);
        cube.setTranslateY(250);
        
        // Position the sphere
        sphere.setTranslateX(480);
        sphere.setTranslateY(100);
        sphere.setTranslateZ(-150);

        // Use an extractor so that the list reports updates
        // of the selected and radius properties of its circles
        ObservableList<MyCircle> circle = FXCollections.observableArrayList((MyCircle foo) -> {
            return new Observable[] {foo.selectedProperty(), foo.radiusProperty()};
        });
        circle.addListener((ListChangeListener.Change<? extends MyCircle> c) -> {
            System.out.printf("--- Change detected: %s ... !! \n", c.toString());
            // One Change can hold several sub-changes, and next() must be called before reading
            // each one.
            while (c.next())
            {
                if (c.wasUpdated()) {
                    int start = c.getFrom();
                    int end = c.getTo();
                    // getTo is exclusive, so the loop covers exactly the updated indices.
                    for (int i = start; i < end; i++)
                    {
                        System.out.printf("--- \n");
                        System.out.printf("--- MyCircle property at position %d updated ... \n", i);
                        System.out.printf("--- name     = %s ...\n", c.getList().get(i).getName());
                        System.out.printf("--- radius   = %f ...\n", c.getList().get(i).getRadius());                    
                        System.out.printf("--- selected = %s ...\n", c.getList().get(i).getSelected());                    
                    }
                }
            }
        });
        circle.add(circle01);
        circle.add(circle02);
        circle.add(circle03);
        circle.add(circle04);
        circle.add(circle05);
        circle.add(circle06);
        // The items are the same MyCircle objects that go into mainList. Selecting one in the list
        // therefore changes the node shown in the main pane and fires the update listener above.
        listCircles.getItems().addAll(circle);
        
        // Some string lists to test ListView
        ObservableList<String> rect = listRectangles.getItems(); 
        rect.add("Rect A");
        rect.add("Rect a");
        rect.add("Rect B+");

        ObservableList<String> shape = listShapes.getItems();
        shape.add("Cube 1");
        shape.add("Cylinder 1");
        shape.add("Sphere 1");

        listCircles.setPrefSize(200,100);
        // The old circle is deselected before the new one is selected, so this list marks at most
        // one circle as selected. Either value is null when the selection is first made or
        // cleared.
        listCircles.getSelectionModel().selectedItemProperty().addListener(
            (ObservableValue<? extends MyCircle> ov, MyCircle old_val, MyCircle new_val) -> 
            {
                System.out.printf("--- Selected circle: %s ...\n", new_val != null ? new_val.getName() : null);
                if (old_val != null) {
                    old_val.setSelected(false);
                }
                if (new_val != null) {
                    new_val.setSelected(true);
                }
            });
        
        // Cells come from MyCircleCellFactory instead of the default text cells.
        listCircles.setCellFactory(new MyCircleCellFactory());

        listRectangles.setPrefSize(200,100);
        listRectangles.getSelectionModel().selectedItemProperty().addListener(
            (ObservableValue<? extends String> ov, String old_val, String new_val) -> 
            {
                System.out.printf("--- Selected rectangle value: %s ...\n", new_val);
            });

        listShapes.setPrefSize(200,100);
        listShapes.getSelectionModel().selectedItemProperty().addListener(
            (ObservableValue<? extends String> ov, String old_val, String new_val) -> 
            {
                System.out.printf("--- Selected shape value: %s ...\n", new_val);
            });

        // Prepare the nodes to be added to the main list,
        // the 3D shapes wrapped so that they can be dragged
        //
        List<Node> list01 = new ArrayList<>();
        list01.add(rectangle01);
        list01.add(rectangle02);
        list01.add(rectangle03);
        list01.add(makeDraggable(cylinder));
        list01.add(makeDraggable(cube));
        list01.add(makeDraggable(sphere));
        list01.add(p1);

        // Later children are drawn on top, so the anchors added last stay above the triangle and
        // remain reachable by the mouse.
        mainList.getChildren().addAll(circle);
        mainList.getChildren().addAll(list01);
        mainList.getChildren().addAll(anchors);
        
        //
        // Create an animation for the slide out menu
        //
        prepareSlideMenuAnimation();
    }
    
    /**
     * Let the slide out menu slide out and in
     */
    private void prepareSlideMenuAnimation()
    {
        // Both panes move together. Opening takes 300 ms back to translate 0; closing takes 900 ms
        // to minus the nav width.
        TranslateTransition openNav = new TranslateTransition(new Duration(300),navList);
        openNav.setToX(0);
        TranslateTransition closeNav = new TranslateTransition(new Duration(900),navList);
        TranslateTransition openMain = new TranslateTransition(new Duration(300),mainList);
        openMain.setToX(0);
        TranslateTransition closeMain = new TranslateTransition(new Duration(900),mainList);

        menu.setOnAction((ActionEvent evt) -> {
            // Any non-zero offset counts as not open, including one reached part-way through a
            // slide.
            if (navList.getTranslateX() != 0) 
            {
                    // A close still sliding is stopped, so it cannot end the pane closed.
                    closeNav.stop();
                    closeMain.stop();
                    openNav.play();
                    openMain.play();
            }
            else 
            {
                // The width is read at each close, so a resized nav pane still slides fully out.
                // The main pane shifts by the same amount to take the freed space.
                closeNav.setToX(-(navList.getWidth()));
                closeMain.setToX(-(navList.getWidth()));
                closeNav.play();
                closeMain.play();
            }
        });
    }
    
    /**
     * Creates the starting figure.
     * 
     * @return a triangle Polygon
     */
    private Polygon createStartingTriangle()
    {
        // Three vertices as flat x, y pairs; the anchor code relies on this pairing.
        Polygon triangle = new Polygon();
        // set the points
        triangle.getPoints().setAll(new Double[]{
            500.0, 200.0,
            750.0, 350.0,
            650.0, 50.0 });

            triangle.setStroke(Color.FORESTGREEN);
            triangle.setStrokeWidth(4);
            triangle.setStrokeLineCap(StrokeLineCap.ROUND);
            // Keeps the hue, scales saturation by 1.2, keeps brightness and takes opacity to 60
            // percent of cornsilk's.
            triangle.setFill(Color.CORNSILK.deriveColor(0, 1.2, 1, 0.6));

        return triangle;
    }
    
    /// Creates an anchor for each point of the polygon; moving an
    /// anchor updates the corresponding point coordinates
    private ObservableList<Anchor> createControlAnchorsFor(final ObservableList<Double> points)
    {
        ObservableList<Anchor> anchors = FXCollections.observableArrayList();
        // Steps over x, y pairs, so the count must be even or points.get(i + 1) throws. The
        // triangle's 6 values give 3 anchors.
        for (int i = 0; i < points.size(); i += 2)
        {
            // Copied into a final local so each listener keeps its own pair index.
            final int idx = i;

            // The properties start at the current coordinates. Each listener writes changes back
            // into points, which redraws the polygon.
            DoubleProperty xProperty = new SimpleDoubleProperty(points.get(i));
            DoubleProperty yProperty = new SimpleDoubleProperty(points.get(i + 1));

            xProperty.addListener(new ChangeListener<Number>() {
                @Override public void changed(ObservableValue<? extends Number> ov, Number oldX, Number x) {
                    System.out.printf("--- New x value: idx --> %d, x = %5.1f ...\n", idx, (double) x);
                    points.set(idx, (double) x);
                }
            });
            
            yProperty.addListener(new ChangeListener<Number>() {
                @Override public void changed(ObservableValue<? extends Number> ov, Number oldY, Number y) {
                    System.out.printf("--- New y value: idx --> %d, y = %5.1f ...\n", idx+1, (double) y);
                    points.set(idx + 1, (double) y);
                }
            });

            /* create new Anchor at (x, y) and add it to the anchors that can be dragged around */
            anchors.add(new Anchor(Color.GOLD, xProperty, yProperty));
        }
        
        return anchors;
    }
    
    /**
     * This is where we make a 3D shape moveable by drag & drop
     * You may notice that we're using a wrapping group that takes
     * the moveable shape as a child and registers the event filters
     * for the dragging instead of attaching the filters directly
     * to the shape.
     * 
     * @param node the node to be moved by dragging the mouse
     * @return a node that can be "dragged"
     */
    private Node makeDraggable(final Node node) 
    {
        final DragContext dragContext = new DragContext();
        // The shape moves inside the group, so changing its translate leaves the group's
        // coordinate space unchanged. The mouse positions below are read in that space.
        final Group wrapGroup = new Group(node);

        // This part stops the double handling of drag & drop events
        wrapGroup.addEventFilter(MouseEvent.ANY, new EventHandler<MouseEvent>() {
            @Override public void handle(MouseEvent mouseEvent) {
               // Consuming in a filter on the group keeps the event from reaching the shape and
               // from bubbling up to mainList and its SelectionHandler. The other filters on this
               // group still run. Clicks pass on to the shapes' own click filters.
               if (dragModeActiveProperty.get() && mouseEvent.getEventType() != MouseEvent.MOUSE_CLICKED) {
                 mouseEvent.consume();
               }
             }
        });

        // Do the actual "dragging"
        wrapGroup.addEventFilter(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                if (dragModeActiveProperty.get()) {
                   // remember initial mouse cursor coordinates
                   // and node position
                   dragContext.mouseAnchorX = mouseEvent.getX();
                   dragContext.mouseAnchorY = mouseEvent.getY();
                   dragContext.initialTranslateX = node.getTranslateX();
                   dragContext.initialTranslateY = node.getTranslateY();
                }
            }
        });
        
        wrapGroup.addEventFilter(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                if (dragModeActiveProperty.get()) {
                   // shift node from its initial position by delta
                   // calculated from mouse cursor movement
                   node.setTranslateX(dragContext.initialTranslateX+ mouseEvent.getX() - dragContext.mouseAnchorX);
                   node.setTranslateY(dragContext.initialTranslateY+ mouseEvent.getY() - dragContext.mouseAnchorY);
                }
            }
        });

        return wrapGroup;
    }
        
    /**
     * helper class for passing drag context around
     */
    private static final class DragContext 
    {
      public double mouseAnchorX;
      public double mouseAnchorY;
      public double initialTranslateX;
      public double initialTranslateY;
    }    
}
