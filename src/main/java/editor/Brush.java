/*
 * Subclasses turn a click point and a brush size into one new shape.
 */
package editor;

import javafx.scene.shape.Shape;

abstract class Brush {
	abstract Shape paint(double x, double y , int size);
}
