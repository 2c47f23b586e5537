/**
 * Declares the list demo module, exporting list so JavaFX can launch it.
 */
module javafx.list
{
	requires javafx.graphics;
	requires javafx.controls;
	
	exports list to javafx.graphics;
}
