/**
 * Declares the scene demo module with web support, exported for JavaFX launching.
 */
module javafx.scene 
{
	requires javafx.graphics;
	requires javafx.controls;
	requires javafx.web;

	exports scene to javafx.graphics;
}
