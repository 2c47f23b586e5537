/**
 * Declares the 3D graphics module with media support, exported for JavaFX launching.
 */
module javafx.graphics3d
{
	requires javafx.graphics;
	requires javafx.controls;
	requires javafx.media;

	exports graphics3d to javafx.graphics;
}
