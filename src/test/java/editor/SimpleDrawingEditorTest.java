package editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.event.ActionEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class SimpleDrawingEditorTest {

    private SimpleDrawingEditor editor;

    @BeforeEach
    void start() {
        editor = Fx.call(SimpleDrawingEditor::new);
        Fx.start(editor);
    }

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    private Shape click(double x, double y) {
        Fx.run(() -> Fx.mouse(editor.da, MouseEvent.MOUSE_CLICKED, x, y));
        return (Shape) editor.da.getChildren().get(editor.da.getChildren().size() - 1);
    }

    private List<String> stats() {
        Fx.run(editor.stats::fire);
        StatsWindow w = editor.statsWindow;
        return List.of(w.statsCircles.getText(), w.statsSquares.getText(), w.statsTriangles.getText());
    }

    @Test
    void paintsEachBrushCountsAndResets() {
        assertTrue(click(100, 100) instanceof Circle);
        Fx.run(editor.rbSquare::fire);
        assertTrue(click(150, 150) instanceof Rectangle);
        click(160, 160);
        Fx.run(editor.rbTriangle::fire);
        assertTrue(click(200, 200) instanceof Polygon);
        assertEquals(List.of("Circles: 1", "Squares: 2", "Triangles: 1"), stats());
        assertTrue(editor.statsWindow.stage.isShowing());

        Fx.run(editor.reset::fire);
        assertEquals(0, editor.da.getChildren().size());
        assertEquals(List.of("Circles: 0", "Squares: 0", "Triangles: 0"), stats());
    }

    @Test
    void brushShapesFollowTheSliderSize() {
        Fx.run(() -> editor.slider.setValue(40.7));
        Circle circle = (Circle) click(100, 120);
        assertEquals(20, circle.getRadius());
        assertEquals(100, circle.getCenterX());
        assertEquals(120, circle.getCenterY());

        Rectangle square = (Rectangle) new SquareBrush().paint(100, 120, 25);
        assertEquals(List.of(88.0, 108.0, 25.0, 25.0),
                List.of(square.getX(), square.getY(), square.getWidth(), square.getHeight()));
        Polygon triangle = (Polygon) new TriangleBrush().paint(100, 120, 25);
        assertEquals(List.of(0.0, 25.0, 25.0, 25.0, 12.0, 0.0), triangle.getPoints());
        assertEquals(88, triangle.getTranslateX());
        assertEquals(108, triangle.getTranslateY());
        assertEquals(12, ((Circle) new CircleBrush().paint(0, 0, 25)).getRadius());
    }

    @Test
    void showHideAndColourReachShapesAlreadyDrawnAndLaterOnes() {
        Shape before = click(50, 50);
        Fx.run(editor.rbSquare::fire);
        Shape square = click(80, 80);
        Fx.run(editor.rbCircle::fire);

        Fx.run(editor.chkCircles::fire);
        assertFalse(before.isVisible());
        assertFalse(click(60, 60).isVisible());
        assertTrue(square.isVisible());
        Fx.run(editor.chkCircles::fire);
        assertTrue(before.isVisible());

        Fx.run(() -> {
            editor.circleColor.setValue(Color.RED);
            editor.circleColor.fireEvent(new ActionEvent());
        });
        assertEquals(Color.RED, before.getFill());
        assertEquals(Color.RED, click(70, 70).getFill());
        assertEquals(Color.WHITE, square.getFill());
    }
}
