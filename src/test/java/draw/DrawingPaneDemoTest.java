package draw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import com.sun.javafx.application.ParametersImpl;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.shape.Polygon;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fxtest.Fx;

class DrawingPaneDemoTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    void showsTheImageNamedByTheArgumentWithThePolygonOverIt(@TempDir Path dir) throws Exception {
        File png = dir.resolve("map.png").toFile();
        ImageIO.write(SwingFXUtils.fromFXImage(new WritableImage(320, 240), null), "png", png);
        String url = png.toURI().toString();
        DrawingPaneDemo demo = new DrawingPaneDemo();
        ParametersImpl.registerParameters(demo, new ParametersImpl(List.of(url)));

        Stage stage = Fx.start(demo);
        assertEquals(450, stage.getScene().getWidth());
        assertEquals(300, stage.getScene().getHeight());
        DrawingPane pane = (DrawingPane) stage.getScene().getRoot();
        ImageView view = (ImageView) pane.getChildren().get(0);
        assertEquals(url, view.getImage().getUrl());
        assertEquals(320, view.getImage().getWidth());
        Polygon polygon = (Polygon) pane.getChildren().get(1);
        assertEquals(List.of(10.0, 10.0, 100.0, 10.0, 200.0, 100.0, 50.0, 200.0), polygon.getPoints());
    }
}
