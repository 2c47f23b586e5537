/*
 * Makes a circle centered on the click point.
 */
package editor;

import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;

class CircleBrush extends Brush {

	@Override
	Shape paint(double x, double y, int size) {
		// Integer halving gives the radius: size 15 yields radius 7.
		size /= 2;
		Circle c = new Circle(size);
		c.setCenterX(x);
		c.setCenterY(y);
		return c;
	}

}
