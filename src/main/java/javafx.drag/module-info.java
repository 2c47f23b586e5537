/**
 * Declares the drag module; both packages are exported so JavaFX can launch them.
 */
module javafx.drag
{
	requires javafx.graphics;
	requires javafx.controls;

	exports drag to javafx.graphics;
	exports drag.paperdoll to javafx.graphics;
}
