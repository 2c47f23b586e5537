/**
 * Declares the zoom module with web support, exported for JavaFX launching.
 */
module javafx.zoom
{
	requires javafx.graphics;
	requires javafx.controls;
	requires javafx.web;

	exports zoom to javafx.graphics;
}
