/**
 * Declares the image module; the export lets JavaFX launch its Application classes.
 */
module javafx.image 
{
	requires javafx.graphics;
	requires javafx.controls;

	exports image to javafx.graphics;
}
