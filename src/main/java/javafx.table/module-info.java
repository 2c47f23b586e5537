/**
 * JavaFX Table Samples.
 */
module javafx.table 
{
	requires javafx.graphics;
	requires javafx.controls;

	exports table to javafx.graphics;
	// Opening permits deep reflection, including non-public members, from these two JavaFX
	// modules.
	opens table to javafx.graphics, javafx.base;
}
