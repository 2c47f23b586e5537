package affine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Group;
import javafx.scene.layout.Pane;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class DemoAffineTransformation03Test {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    void resizingShiftsAndTurnsTheInnerGroupAndPrintsTheSize() throws Exception {
        Stage stage = Fx.start(new DemoAffineTransformation03());
        Group group01 = (Group) ((Pane) stage.getScene().getRoot()).getChildren().get(0);
        Group group02 = (Group) group01.getChildren().get(group01.getChildren().size() - 1);
        assertEquals(5, group02.getChildren().size());

        double[] shift = new double[2];
        String out = Fx.out(() -> Fx.run(() -> {
            double x = group02.getTranslateX();
            stage.setWidth(700);
            shift[0] = group02.getTranslateX() - x;
            Rotate wider = (Rotate) group02.getTransforms().get(group02.getTransforms().size() - 1);
            assertEquals(50.0, wider.getAngle());
            stage.setWidth(500);
            shift[1] = group02.getTranslateX() - x;
            Rotate narrower = (Rotate) group02.getTransforms().get(group02.getTransforms().size() - 1);
            assertEquals(-1.0, narrower.getAngle());
        }));
        assertEquals(2.0, shift[0]);
        assertEquals(0.0, shift[1]);
        assertEquals(group02.getTranslateX(), group02.getTranslateY());
        assertTrue(out.contains("--- New [ width, height ] = [ 700.0,"), out);
        assertTrue(out.contains("--- STAGE: New width --> 500.0"), out);
    }
}
