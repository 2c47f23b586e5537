package affine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class DemoAffineTransformation04Test {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    /** The drone's heading: the sum of the turns in its transforms. */
    private static double heading(DemoAffineTransformation04 demo) {
        return demo.group02.getTransforms().stream().mapToDouble(t -> ((Rotate) t).getAngle()).sum();
    }

    @Test
    void controlPanelResetsRunsAndPausesTheDrone() throws Exception {
        DemoAffineTransformation04 demo = new DemoAffineTransformation04();
        Fx.start(demo);
        Stage panel = Fx.window("Control Panel for Drone Operations");
        Node root = panel.getScene().getRoot();
        Map<String, RadioButton> ops = root.lookupAll(".radio-button").stream()
                .map(n -> (RadioButton) n).collect(Collectors.toMap(RadioButton::getText, b -> b));
        Slider slider = (Slider) root.lookup(".slider");

        Fx.run(ops.get("Reset")::fire);
        assertEquals(100.0, demo.group02.getTranslateX());
        assertEquals(400.0, demo.group02.getTranslateY());
        assertEquals(Math.toDegrees(Math.atan2(70, 30)), heading(demo), 1e-9);

        Fx.run(() -> slider.setValue(30));
        Fx.run(ops.get("Run")::fire);
        Fx.sleep(900);
        Fx.run(ops.get("Pause")::fire);
        int blades = Fx.call(() -> demo.group03.getTransforms().size());
        double x = demo.group02.getTranslateX();
        assertTrue(blades > 5, "blade turns: " + blades);
        assertEquals(30.0, ((Rotate) demo.group03.getTransforms().get(blades - 1)).getAngle());
        assertNotEquals(100.0, x);

        Fx.sleep(500);
        assertEquals(blades, (int) Fx.call(() -> demo.group03.getTransforms().size()));
        assertEquals(x, (double) Fx.call(demo.group02::getTranslateX));

        Fx.run(ops.get("Reset")::fire);
        assertEquals(100.0, demo.group02.getTranslateX());
        assertEquals(Math.toDegrees(Math.atan2(70, 30)), heading(demo), 1e-9);

        // Reset leaves a run going; a second Run must replace it, so Pause still stops the drone.
        Fx.run(ops.get("Run")::fire);
        Fx.run(ops.get("Reset")::fire);
        Fx.run(ops.get("Run")::fire);
        Fx.run(ops.get("Pause")::fire);
        blades = Fx.call(() -> demo.group03.getTransforms().size());
        Fx.sleep(500);
        assertEquals(blades, (int) Fx.call(() -> demo.group03.getTransforms().size()));
    }
}
