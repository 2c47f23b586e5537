/**
 * Declares the slideout module; it is exported for launching and opened to FXMLLoader for
 * reflective access.
 */
module javafx.slideout
{
	requires javafx.graphics;
	requires javafx.controls;

	requires javafx.fxml;
	requires javafx.swing;
	requires javafx.web;
	requires java.logging;
	requires java.prefs;

	exports slideout to javafx.graphics;
	opens slideout to javafx.fxml;
}
