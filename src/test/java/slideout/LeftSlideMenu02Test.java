/*
 * Starts LeftSlideMenu02 and checks it end to end through lookups by id. It covers the three lists
 * and their item counts, and the six circles that stay in the main pane rather than in list cells.
 * It also covers selecting a circle through its list and rectangles by mouse press, an anchor drag
 * that moves a triangle's first point, and the menu button that slides both panes left by the nav
 * pane's width and back. One test runs these steps in order on a single stage, and close() calls
 * Fx.closeAll after each test.
 */
package slideout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class LeftSlideMenu02Test {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> children(AnchorPane pane, Class<T> type) {
        // Filters by runtime class, so subclasses count too, and the unchecked cast holds because
        // isInstance ran first; the list keeps the pane's child order, which the later get(0) and
        // get(1) calls rely on.
        return pane.getChildren().stream().filter(type::isInstance).map(n -> (T) n).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    void listsShapesAnchorsAndMenuWork() throws Exception {
        Stage stage = Fx.start(new LeftSlideMenu02());
        Node root = stage.getScene().getRoot();
        ListView<MyCircle> circles = (ListView<MyCircle>) root.lookup("#listCircles");
        AnchorPane nav = (AnchorPane) root.lookup("#navList");
        AnchorPane main = (AnchorPane) root.lookup("#mainList");
        assertEquals(6, circles.getItems().size());
        assertEquals(3, ((ListView<String>) root.lookup("#listRectangles")).getItems().size());
        assertEquals(3, ((ListView<String>) root.lookup("#listShapes")).getItems().size());
        // Six circles in main match the six list items, and the parent check after selection shows
        // a listed circle still sits in main.
        assertEquals(6, children(main, MyCircle.class).size());

        // The cells show the names; the circles stay in the main pane.
        List<String> texts = Fx.call(() -> circles.lookupAll(".list-cell").stream()
                .map(n -> ((ListCell<?>) n).getText()).filter(t -> t != null).sorted().collect(Collectors.toList()));
        assertTrue(texts.containsAll(List.of("Circle 01", "Circle 02", "Circle 03")), texts.toString());
        // A null graphic on every cell means no circle node is placed into a cell, which would
        // move it out of main, since a node has only one parent.
        assertTrue(circles.lookupAll(".list-cell").stream().allMatch(n -> ((ListCell<?>) n).getGraphic() == null));

        // The selection is wrapped in Fx.out so that the text printed while selecting index 1 can
        // be checked for the selection message.
        String printed = Fx.out(() -> Fx.run(() -> circles.getSelectionModel().select(1)));
        MyCircle circle02 = circles.getItems().get(1);
        assertEquals(Color.RED, circle02.getFill());
        assertEquals(main, circle02.getParent());
        assertTrue(printed.contains("--- Selected circle: Circle 02"), printed);

        List<MyRectangle> rectangles = children(main, MyRectangle.class);
        // Pressing the first and then the second rectangle leaves only the second selected, red
        // for the selected one and hot pink for the one that lost selection.
        Fx.run(() -> Fx.mouse(rectangles.get(0), MouseEvent.MOUSE_PRESSED, 5, 5));
        Fx.run(() -> Fx.mouse(rectangles.get(1), MouseEvent.MOUSE_PRESSED, 5, 5));
        assertEquals(Color.HOTPINK, rectangles.get(0).getFill());
        assertEquals(Color.RED, rectangles.get(1).getFill());

        Anchor anchor = children(main, Anchor.class).get(0);
        Polygon triangle = children(main, Polygon.class).get(0);
        // Dragging the anchor to 520,230 must move the triangle's first vertex, which is the first
        // two entries of its points list, to exactly those coordinates.
        Fx.run(() -> Fx.mouse(anchor, MouseEvent.MOUSE_DRAGGED, 520, 230));
        assertEquals(List.of(520.0, 230.0), triangle.getPoints().subList(0, 2));

        Button menu = (Button) root.lookup("#menu");
        Fx.run(menu::fire);
        // The waits give the slide animation time to finish before translateX is read.
        Fx.sleep(1300);
        double width = Fx.call(nav::getWidth);
        assertTrue(width > 0);
        // After the first press both panes are shifted left by the nav pane's full width: a width
        // of 200 gives translateX -200 for each.
        assertEquals(-width, nav.getTranslateX());
        assertEquals(-width, main.getTranslateX());
        Fx.run(menu::fire);
        Fx.sleep(700);
        // A second press brings both panes back to translateX 0.
        assertEquals(0.0, nav.getTranslateX());
        assertEquals(0.0, main.getTranslateX());
    }
}
