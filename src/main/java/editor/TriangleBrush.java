/*
 * Makes an upward-pointing triangle with base and height equal to size, shifted so its bounding
 * box centers on the click.
 */
package editor;

import javafx.scene.shape.Polygon;
import javafx.scene.shape.Shape;

class TriangleBrush extends Brush {

	@Override
	Shape paint(double x, double y, int size) {
		Polygon p = new Polygon(
				0, size,
				size,size,
				size/2, 0
		);
		p.setTranslateX(x-size/2);
		p.setTranslateY(y-size/2);
		return p;
	}

}
