/**
 * Declares the draw module, exporting draw so JavaFX can instantiate its applications.
 */
module javafx.draw
{
	requires javafx.graphics;
	requires javafx.controls;

	exports draw to javafx.graphics;
}
