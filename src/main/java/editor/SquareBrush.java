/*
 * Makes a size-wide square centered on the click; integer halving puts the left edge of a size-15
 * square at x-7.
 */
package editor;

import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

class SquareBrush extends Brush {

	@Override
	Shape paint(double x, double y, int size) {
		Rectangle r = new Rectangle(size,size);
		r.setX(x-size/2);
		r.setY(y-size/2);
		return r;
	}

}
