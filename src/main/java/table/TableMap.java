/*
 * Shows an observable hash map of LineItem values in a MapTableView whose rows are map entries.
 * Three columns read each entry's key, line number and description. The key and description cells
 * can be edited: a key edit moves the item to the new key, and a description edit writes into the
 * item. A row of buttons prints the map and the table's item list one after the other, adds and
 * removes entries through the map or through the table, and times bulk map updates, first between
 * removeMapListener and resetMapListener and then outside them.
 */
package table;

import java.util.Map;

import javafx.application.Application;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumn.CellDataFeatures;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.util.Callback;

public class TableMap extends Application {

  public void start(Stage primaryStage) {
    VBox root = new VBox();
    ObservableMap<String,LineItem> obsMap= FXCollections.observableHashMap();
    // Seeds keys "0", "1" and "2". Each LineItem's line number matches its key, and its
    // description is the literal "i", not the loop index.
    for (int i=0; i<3; ++i) {
        obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i), "i"));
    }
    
    MapTableView<String,LineItem> mtv = new MapTableView<>(obsMap);
      
    TableColumn<Map.Entry<String,LineItem>,String> keyCol = 
      new TableColumn<Map.Entry<String,LineItem>,String>("Key");
    // Each call wraps the key in a new unbound property, so the cell never follows later changes
    // on its own; key edits take effect only through the commit handler below.
    keyCol.setCellValueFactory(new Callback<CellDataFeatures<Map.Entry<String,LineItem>,String>,ObservableValue<String>>() {
      public ObservableValue<String> call(CellDataFeatures<Map.Entry<String,LineItem>, String> cellData){
        return new SimpleStringProperty(cellData.getValue().getKey());
      }
    });
    keyCol.setCellFactory(TextFieldTableCell.forTableColumn());
    // Rekeys by removing the old key and putting the same LineItem under the new one. If the new
    // key already exists, its item is overwritten. The item's own line number is left unchanged.
    keyCol.setOnEditCommit(t-> {
      LineItem oldLineItem = obsMap.get(t.getOldValue());
      obsMap.remove(t.getOldValue());
      obsMap.put(t.getNewValue(), oldLineItem);
    });
    
    TableColumn<Map.Entry<String,LineItem>,String> lineNoCol = 
      new TableColumn<Map.Entry<String,LineItem>,String>("Line No");
    lineNoCol.setCellValueFactory(new Callback<CellDataFeatures<Map.Entry<String,LineItem>,String>,ObservableValue<String>>() {
      public ObservableValue<String> call(CellDataFeatures<Map.Entry<String,LineItem>, String> cellData){
        // No cell factory or commit handler is set for this column, so it is display only.
        return new SimpleStringProperty(cellData.getValue().getValue().getLineNo());
      }
    });
    
    TableColumn<Map.Entry<String,LineItem>,String> descCol = 
      new TableColumn<Map.Entry<String,LineItem>,String>("Desc");
    descCol.setCellValueFactory(new Callback<CellDataFeatures<Map.Entry<String,LineItem>,String>,ObservableValue<String>>() {
      public ObservableValue<String> call(CellDataFeatures<Map.Entry<String,LineItem>, String> cellData){
        return new SimpleStringProperty(cellData.getValue().getValue().getDesc());
      }
    });
    descCol.setCellFactory(TextFieldTableCell.forTableColumn());
    descCol.setOnEditCommit(t-> {
      // Finds the edited row's entry by its table position and sets the new description on that
      // entry's LineItem.
      t.getTableView().getItems().get(t.getTablePosition().getRow()).getValue().setDesc(t.getNewValue());
    });
    mtv.getColumns().addAll(keyCol, lineNoCol, descCol);
    mtv.setEditable(true);
    // Lets a single cell be selected and edited instead of a whole row.
    mtv.getSelectionModel().setCellSelectionEnabled(true);
    mtv.setColumnResizePolicy( TableView.CONSTRAINED_RESIZE_POLICY);
    
    Button btnOut = new Button("out");
    btnOut.setOnAction(t-> {
        System.out.println("MAP");
        // Prints the map first and the table's items second so the two can be compared. Each CSV
        // string already ends in a newline, which is why print is used.
        for(Map.Entry<String,LineItem> me : obsMap.entrySet()) {
            System.out.print("key->" + me.getKey() + " entry->" + me.getValue().toCSVString());
        }
        System.out.println("LIST");
        for(Map.Entry<String,LineItem> me : mtv.getItems()) {
           System.out.print("key->" + me.getKey() + " entry->" + me.getValue().toCSVString());
        }
        System.out.println("");
        
    });
    
    Button btnMapAdd = new Button("Map add");
    btnMapAdd.setOnAction(t-> {
        // Pressing again puts the same key once more, which replaces the value rather than adding
        // a second entry.
        obsMap.put("from map code", new LineItem("5","hi from map btn"));
    });
    
    Button btnListAdd = new Button("List add");
    btnListAdd.setOnAction(t-> {
        mtv.addUnique("from list code", new LineItem("10","hi from list btn"));
    });
    
    Button btnMapDel = new Button("Map del");
    btnMapDel.setOnAction(t-> {
        // Nothing is removed if the key is absent.
        obsMap.remove("from map code");
    });
    
    Button btnListDel = new Button("List del");
    btnListDel.setOnAction(t-> {
        // Does nothing once the list is empty.
        if (!mtv.getItems().isEmpty()) mtv.getItems().remove(0);
    });
    
    Button btnTblDel = new Button("Table row del");
    btnTblDel.setOnAction(t-> {
        // With nothing selected the index is -1, and nothing is removed.
        if (!mtv.getSelectionModel().isEmpty()) mtv.getItems().remove(mtv.getSelectionModel().getSelectedIndex());
    });
    
    Button btnMapOps = new Button("Map ops");
    btnMapOps.setOnAction(t-> {
        // Runs 100000 puts and 99999 removes, which leaves only key "99999" from this range. The
        // removes also delete the seeded keys "0" to "2".
        long start = System.currentTimeMillis();
        mtv.removeMapListener();
        for (int i=0; i<100000; ++i) {
            obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i), "hi from map ops"));
        }
        for (int i=0; i<99999; ++i) {
            obsMap.remove(String.valueOf(i));
        }
        mtv.resetMapListener();
        
        System.out.println("time w/out listeners->" + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
        // Repeats the same workload on keys 100000 to 199999 outside the remove/reset pair,
        // leaving "199999". Pressing again re-puts and removes the same keys, so the map does not
        // keep growing.
        for (int i=100000; i<200000; ++i) {
            obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i), "hi from map ops"));
        }
        for (int i=100000; i<199999; ++i) {
            obsMap.remove(String.valueOf(i));
        }
        System.out.println("time with listeners->" + (System.currentTimeMillis() - start));
    });
    
    HBox hbox = new HBox();
    hbox.getChildren().addAll(btnOut, btnMapAdd, btnListAdd, btnMapDel, btnListDel, btnTblDel, btnMapOps);
    root.getChildren().addAll(mtv,hbox);
    // Gives the table all spare vertical space above the button row.
    VBox.setVgrow(mtv, Priority.ALWAYS);
    
    Scene scene = new Scene(root,600,500);
    primaryStage.setTitle("Map Table Test");
    primaryStage.setScene(scene);
    primaryStage.show();
  }
}
