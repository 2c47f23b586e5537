package drag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Ellipse;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class DragPointsTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    void pointsAreTurnedAndADraggedPointFollowsTheMouse() {
        Stage stage = Fx.start(new DragPoints());
        Group group = (Group) stage.getScene().getRoot().lookup("#transformedGroup");
        List<Node> points = ((Group) group.getChildren().get(0)).getChildren();
        assertEquals(11, points.size());
        Ellipse point = (Ellipse) points.get(3);

        Point2D turned = new Rotate(15, 224, 437).transform(point.getCenterX(), point.getCenterY());
        Point2D before = group.localToParent(point.getCenterX(), point.getCenterY());
        assertEquals(turned.getX(), before.getX(), 1e-4);
        assertEquals(turned.getY(), before.getY(), 1e-4);

        // The mouse moves by (30, 10) as seen in the rotated group's parent.
        Point2D target = group.parentToLocal(before.add(30, 10));
        Fx.run(() -> {
            Fx.mouse(point, MouseEvent.MOUSE_PRESSED, point.getCenterX(), point.getCenterY());
            Fx.mouse(point, MouseEvent.MOUSE_DRAGGED, target.getX(), target.getY());
        });
        Point2D after = group.localToParent(point.getCenterX(), point.getCenterY());
        assertEquals(before.getX() + 30, after.getX(), 1e-4);
        assertEquals(before.getY() + 10, after.getY(), 1e-4);
    }
}
