/**
 * Declares the editor module; the export lets JavaFX launch its Application classes.
 */
module javafx.editor 
{
	requires javafx.graphics;
	requires javafx.controls;
	
	exports editor to javafx.graphics;
}
