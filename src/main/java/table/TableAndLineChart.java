package table;

import java.util.ConcurrentModificationException;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

/**
 * Dieses Beispiel zeigt die Möglichkeit zur Nutzung von einer Tabelle zur Darstellung von Werten.
 * Die Werte können gelöscht, hinzugefügt und sortiert werden.
 * Zusätzlich werden die Werte auch noch in einem Liniendiagramm dargestellt.
 */

public class TableAndLineChart extends Application {
    
    //Die Objekte muessen hier global deklariert werden, damit man im Eventhandler darauf zugreifen kann!
    /*Root ist der Container der alles beinhaltet */
    static final BorderPane ROOT = new BorderPane();
    /*HBox fuer beide Objekte Table und Line horizontal zur Verfuegung*/
    static final HBox TABCHA = new HBox();
    /*Grid fuer alle Labels und Textfelder sowie Buttons*/
    static final GridPane TEXLAB = new GridPane();
    static final Label WOCHE = new Label("Time: ");
    static final TextField WOCHET = new TextField();
    static final Label KONTOSTAND = new Label("Cost: ");
    static final TextField KONTOSTANDT = new TextField();
    /**
     * Labelled Update, this button both adds new points and changes existing ones.
     */
    static final Button HINZAEND =  new Button("Update");
    /**
     * Labelled Print, this button deletes the point selected in the table.
     */
    static final Button LOESCHEN = new Button("Print");
    static final Label TEXT = new Label();
    /*Tabelle mit den Datenpunkten der Serie*/
    static final TableView<XYChart.Data<Number,Number>> TABLE= new TableView<>();

    /**
     * Table and chart share one data list, so each handler edits only series1 and both views
     * follow.
     */
    @Override public void start(Stage stage) {
        //Hier wird alles fuer dieses Programm benoetigte initialisiert und konfiguiert.
        //Die Objekte werden erzeugt.
        NumberAxis xAxis = new NumberAxis();
          xAxis.setLabel("Time");
        NumberAxis yAxis = new NumberAxis();
          yAxis.setLabel("Cost");
          XYChart.Series<Number,Number> series1 = new XYChart.Series<>();
          series1.setName("cost vs time");
        
        //Zuerst wurden alls Objekte mit einem Style versehen          
          WOCHE.setStyle("-fx-font: 16 arial;");
          WOCHET.setStyle("-fx-font: 16 arial;");
          KONTOSTAND.setStyle("-fx-font: 16 arial;");
          KONTOSTANDT.setStyle("-fx-font: 16 arial;");
          HINZAEND.setStyle("-fx-font: 16 arial;");
          LOESCHEN.setStyle("-fx-font: 16 arial;");
          TEXT.setStyle("-fx-font: 16 arial;");
          TABLE.setStyle("-fx-font: 16 arial;");
          
          LineChart<Number,Number> lineChart = new LineChart<Number,Number>(xAxis,yAxis);
          lineChart.setTitle("Construction cost vs time (2019)");
          lineChart.setStyle("-fx-font: 16 arial;");
          
          lineChart.getData().add(series1);
          
          //Die Tabellen-Spalten werden hinzugefuegt
          TableColumn<XYChart.Data<Number,Number>,Number> woche = new TableColumn<>("Time");
          TableColumn<XYChart.Data<Number,Number>,Number> kontostand = new TableColumn<>("Cost");
          
          //Daraufhin muessen noch die Spalten weiter spezifiziert werden.
          woche.setCellValueFactory(new PropertyValueFactory<>("xValue"));
          kontostand.setCellValueFactory(new PropertyValueFactory<>("YValue"));
          woche.setSortType(TableColumn.SortType.ASCENDING);
          // The table's items are the series' own list, so sorting the table reorders the points
          // in series1.
          TABLE.setItems(series1.getData());
          TABLE.getColumns().add(woche);
          TABLE.getColumns().add(kontostand);
          // Sorts ascending by time. TABLE.sort() reapplies this order after a point is appended
          // at the end.
          TABLE.getSortOrder().add(woche);
          
          //Danach wird das Hauptcontainer-Objekt zusammengesetzt
          TABCHA.getChildren().addAll(TABLE,lineChart);
          
          TEXLAB.add(WOCHE,0,0);
          TEXLAB.add(WOCHET,1,0);
          TEXLAB.add(KONTOSTAND,2,0);
          TEXLAB.add(KONTOSTANDT,3,0);
          TEXLAB.add(HINZAEND,4,0);
          TEXLAB.add(LOESCHEN,0,1);
          TEXLAB.add(TEXT,0,2,4,1);
          TEXLAB.setStyle("-fx-font: 16 arial;");
          
          //Die Eventhandler kommen zum Schluss
          HINZAEND.setOnAction(event -> {
              try{
                  TEXT.setText("");
                  TEXT.setStyle("-fx-font: 16 arial;");
                  //Hinzufuegen und Updaten
                  int index = 0;
                  boolean vorhanden = false;
                  
                  for (XYChart.Data<Number,Number> data: series1.getData()) {
                      // Times are compared as ints, and the field is parsed on every pass. A
                      // non-number jumps to the catch before any point has changed.
                      if(data.getXValue().intValue() == Integer.parseInt(WOCHET.getText())){
                          //Update-Fall
                          data.setYValue(Double.parseDouble(KONTOSTANDT.getText()));
                          series1.getData().get(index).setYValue(Double.parseDouble(KONTOSTANDT.getText()));
                          // There is no break, so every point with this time gets the new cost.
                          vorhanden = true;
                      }
                      index += 1;
                      System.out.println(index);
                  }
                  
                  // A point is appended only when no point has this time, which keeps times unique
                  // through this button.
                  if(!vorhanden){
                  //Hinzufuegen
                    int time = Integer.parseInt(WOCHET.getText());
                    double cost = Double.parseDouble(KONTOSTANDT.getText());
                    series1.getData().add(new XYChart.Data<>(time,cost));
                    }
                  //Table und Line Chart vereinigen in einem Objekt
                  if(ROOT.getTop() != TABCHA){
                      ROOT.setTop(TABCHA);
                  }
                  // Re-sorts so that an appended point moves to its place by time in the table.
                  TABLE.sort();
                  System.out.println(series1.getData());
              } catch(NumberFormatException ex){
                  TEXT.setText("Falsche Eingabe");
                  TEXT.setStyle("-fx-font: 16 arial;");
              }
          });
          
          // Removes the point selected in the table. Because the table shows series1's own list,
          // the row and the chart point go together.
          LOESCHEN.setOnAction(event -> {
              TEXT.setText("");
              TEXT.setStyle("-fx-font: 16 arial;");
              try{
              //Loeschvorgang muss auch einen Try-Block bekommen, da es Situationen gibt, bei der der Iterator niemals aktualisiert wird.
              for(XYChart.Data<Number,Number> data: series1.getData()){
                  //Das Datenelement was man selektiert hat wird gelöscht aus der Tabelle und aus dem Graphen
                  //Zu beachten ist, dass wir und hier auf die Tabelle beziehen und nicht auf die Datenbank, daher selektiert man die Zeile in der Tabelle
                  //und nicht im Graphen.
                  if(data == TABLE.getSelectionModel().getSelectedItem()){
                      //Hier wird das ganze geloescht
                      lineChart.getData().get(0).getData().remove(data);
                      break;
                  }
                  
                  //Hier wird das Hauptcontainer-Objekt entfernt, wenn die Tabelle keine Eintraege mehr hat
                  if(series1.getData().isEmpty()){
                      // Hides table and chart once the last point is gone.
                      ROOT.getChildren().remove(TABCHA);
                      }
              }
              // The empty-list check runs after this one, so its message replaces this one when
              // nothing is left.
              if(TABLE.getSelectionModel().isEmpty()){
                  TEXT.setText("Keine Elemente selektiert");
                  TEXT.setStyle("-fx-font: 16 arial;");
              }
              if(series1.getData().isEmpty()){
                  TEXT.setText("Keine Elemente zum Löschen vorhanden!");
                  TEXT.setStyle("-fx-font: 16 arial;");
                  ROOT.getChildren().remove(TABCHA);
              }
              } catch(ConcurrentModificationException ex){}
          });
          ROOT.setBottom(TEXLAB);
        // Fixed initial window size of 900 by 700.
        Scene scene  = new Scene(ROOT, 900, 700);
        stage.setTitle("Table and Linechart Diagram");
        stage.setScene(scene);
        stage.show();
    }
    public static void main(String[] args) {
        launch(args);
    }
}
