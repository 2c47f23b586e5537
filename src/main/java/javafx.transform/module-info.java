module javafx.transform
{
	requires javafx.graphics;
	requires javafx.controls;

	// Declares the transform module, exporting transform so JavaFX can launch it.
	exports transform to javafx.graphics;
}
