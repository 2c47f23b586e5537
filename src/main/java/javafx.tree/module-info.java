/**
 * JavaFX Tree Samples.
 */
module javafx.tree
{
	requires javafx.graphics;
	requires javafx.controls;
	requires java.logging;

	exports tree to javafx.graphics;
	// Opening permits deep reflection, including non-public members, from these two JavaFX
	// modules.
	opens tree to javafx.graphics, javafx.base;
}
