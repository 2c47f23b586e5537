/**
 * Declares the event demo module, exporting event so JavaFX can launch it.
 */
module javafx.event
{
	requires javafx.graphics;
	requires javafx.controls;
	
	exports event to javafx.graphics;
}
