/**
 * Declares the FXML demo module with web, Swing, logging and preferences support; exports let
 * JavaFX launch each package's Application classes.
 */
module javafx.fxml.programs 
{
	requires javafx.graphics;
	requires javafx.controls;
	
	requires javafx.fxml;
	requires javafx.swing;
	requires javafx.web;
	requires java.logging;
	requires java.prefs;		
	
	exports fxml.person to javafx.graphics;
	exports fxml.racetrack to javafx.graphics;
	exports fxml.menus to javafx.graphics;
	exports fxml.listview to javafx.graphics;
	exports fxml.leftslidemenu to javafx.graphics;
	// Opening these packages lets FXMLLoader reach controllers and annotated non-public members by
	// reflection.
	opens fxml.person to javafx.fxml;
	opens fxml.racetrack to javafx.fxml;
	opens fxml.menus to javafx.fxml;
	opens fxml.listview to javafx.fxml;
	opens fxml.leftslidemenu to javafx.fxml;
}
