/**
 * Declares the observable-basics module; the export lets JavaFX launch its Application classes.
 */
module javafx.basics 
{
	requires javafx.graphics;
	requires javafx.controls;

	exports basics.observable to javafx.graphics;
}
