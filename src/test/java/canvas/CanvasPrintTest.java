package canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import javafx.scene.control.Button;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class CanvasPrintTest {

    private final File file = new File("CanvasImage.png");

    @AfterEach
    void close() {
        Fx.closeAll();
        file.delete();
    }

    @Test
    void printSavesTheDrawnCanvasAsPng() throws Exception {
        file.delete();
        CanvasPrint app = new CanvasPrint();
        Stage stage = Fx.start(app);
        Button print = (Button) stage.getScene().getRoot().lookup(".button");
        Fx.run(() -> {
            Fx.mouse(app.canvas, MouseEvent.MOUSE_PRESSED, 50, 100);
            Fx.mouse(app.canvas, MouseEvent.MOUSE_DRAGGED, 150, 100);
        });
        String out = Fx.out(() -> Fx.run(print::fire));
        assertTrue(out.contains("File sudah disimpan"), out);

        BufferedImage image = ImageIO.read(file);
        assertEquals(300, image.getWidth());
        assertEquals(350, image.getHeight());
        assertEquals(0x000000, image.getRGB(100, 100) & 0xffffff);
        assertEquals(0x0000ff, image.getRGB(1, 200) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(100, 250) & 0xffffff);
    }
}
