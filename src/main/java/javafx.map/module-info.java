/**
 * Declares the map module using the web engine; exports map for launching.
 */
module javafx.map 
{
	requires javafx.graphics;
	requires javafx.controls;
	requires javafx.web;

	exports map to javafx.graphics;
}
