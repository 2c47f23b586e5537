/**
 * Declares the menu module; the export lets JavaFX launch its Application classes.
 */
module javafx.menu 
{
	requires javafx.graphics;
	requires javafx.controls;
	
	exports menu to javafx.graphics;
}
