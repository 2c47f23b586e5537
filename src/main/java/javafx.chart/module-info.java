/**
 * Declares the chart module with logging; exports chart so JavaFX can launch it.
 */
module javafx.chart 
{
	requires javafx.graphics;
	requires javafx.controls;
	requires java.logging;

	exports chart to javafx.graphics;
}
