/**
 * Declares the canvas module, adding Swing interop and exporting canvas for launching.
 */
module javafx.canvas
{
	requires javafx.graphics;
	requires javafx.controls;
	requires javafx.swing;

	exports canvas to javafx.graphics;
}
