package table;

import javafx.application.Application;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class TableCrewApplication extends Application {

@Override
public void start(Stage stage) {
    //Die ObservableList ist ein Knotenpunkt, der Änderungen sofort wahrnimmt.
    final ObservableList<Crew> data = FXCollections.observableArrayList();
    data.add(new Crew(1, "Alex"));
    data.add(new Crew(2, "Bill"));
    data.add(new Crew(3, "Cam"));
    data.add(new Crew(4, "Dave"));
    data.add(new Crew(5, "John"));
    
    //Die zwei Spalten kommen hinzu und werden bestimmt
    TableColumn<Crew, Integer> crewIdCol = new TableColumn<>("Crew ID");
    crewIdCol.setStyle("-fx-font: 16 arial;");
    crewIdCol.setCellValueFactory(new PropertyValueFactory<>("crewId"));
    crewIdCol.setMinWidth(120);
    
    TableColumn<Crew, String> crewNameCol = new TableColumn<>("Crew Name");
    crewNameCol.setStyle("-fx-font: 16 arial;");
    // "crewName" resolves to crewNameProperty(), so the cell observes the live property and shows
    // the button's renames without a refresh.
    crewNameCol.setCellValueFactory(new PropertyValueFactory<>("crewName"));
    crewNameCol.setMinWidth(180);
    
    TableView<Crew> table = new TableView<>(data);
     table.getColumns().addAll(crewIdCol, crewNameCol);
     //Die Spaltenbreiten werden an die Breite der Tabelle angepasst.
     table.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
     
     //Der Button sorgt für eine direkte Veraenderung der gespeicherten Daten, da wir auf die Datenstruktur data zugreifen.
     Button button = new Button(" test ");
     button.setStyle("-fx-font: 16 arial;");
     //Wir wollen dass sich der Name, der am Anfang Alex war sich mit dem Buttondruck veraendert
     button.setOnAction(ae -> {
    // data.get(0) is the first row in current order. A header sort reorders data in place, so this
    // may not be crew 1.
    StringProperty nameProp = data.get(0).crewNameProperty();
    // Toggles the name: any name other than "Alex" is set back to "Alex".
    if (nameProp.get().equals("Alex")) {
      data.get(0).setCrewName("Foo");
      System.out.printf("--- Changing: Alex --> foo ...\n");
    } else {
      data.get(0).setCrewName("Alex");
      System.out.printf("--- Changing: foo --> Alex ...\n");
    }
  });

  VBox box = new VBox(10);
  box.setAlignment(Pos.CENTER);
  box.getChildren().addAll(table, button);

  Scene scene = new Scene(box);
  stage.setScene(scene);
  stage.show();
}

public static void main(String[] args) {
    launch(args);
}


}
