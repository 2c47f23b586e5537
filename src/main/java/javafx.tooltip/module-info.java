module javafx.tooltip
{
	requires javafx.graphics;
	requires javafx.controls;

	// Declares the tooltip module; the export lets JavaFX launch its Application classes.
	exports tooltip to javafx.graphics;
}
