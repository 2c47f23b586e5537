/**
 * Declares the affine demo module, exporting its package so JavaFX can launch it.
 */
module javafx.affine
{
	requires javafx.graphics;
	requires javafx.controls;
	
	exports affine to javafx.graphics;
}
