/*
 * Shows a JavaFX table whose rows are the entries of an observable map of LineItem values, with
 * buttons that change the data either through the map or through the table's item list. Edits in
 * the Key and Desc columns are written back: a key edit moves the value to a new key, and a
 * description edit changes the value object in place. The out button prints both the map and the
 * list, so the two can be compared after each change.
 */
package basics.observable;

import java.util.Map;

import javafx.application.Application;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import table.MapTableView;

/**
 * Test for Table backed by an ObservableMap of values.
 * Below is mostly the test code
 */
public class ObservableTableMap extends Application {

    @Override
    public void start(Stage primaryStage) {

        VBox root = new VBox();

        root.setStyle("-fx-font: 14 arial;");

        ObservableMap<String, LineItem> obsMap = FXCollections.observableHashMap();

        // Seeds keys "0" to "2"; for i = 1 the entry is key "1" with a LineItem whose second
        // argument is the literal "i", not the loop counter.
        for (int i = 0; i < 3; i++) {
            obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i), "i"));
        }

        MapTableView<String, LineItem> mtv = new MapTableView<>(obsMap);

        TableColumn<Map.Entry<String,LineItem>, String> keyCol = new TableColumn<>("Key");
        keyCol.setCellValueFactory(cellData ->
                new SimpleStringProperty(cellData.getValue().getKey()));
        keyCol.setCellFactory(TextFieldTableCell.forTableColumn());
        // A map key cannot be renamed in place, so the value is removed under the old key and put
        // under the new one; if the new key is already in use, put replaces that entry's value and
        // the map ends up one entry smaller.
        keyCol.setOnEditCommit(t -> {
            String oldKey = t.getOldValue();
            LineItem oldLineItem = obsMap.get(oldKey);
            obsMap.remove(oldKey);
            obsMap.put(t.getNewValue(), oldLineItem);
        });

        // No cell factory or commit handler is set, so this column only displays the value.
        TableColumn<Map.Entry<String, LineItem>, String> lineNoCol = new TableColumn<>("Line No");
        lineNoCol.setCellValueFactory(cellData ->
                new SimpleStringProperty(cellData.getValue().getValue().getLineNo()));

        TableColumn<Map.Entry<String, LineItem>, String> descCol = new TableColumn<>("Desc");
        descCol.setCellValueFactory(cellData ->
                new SimpleStringProperty(cellData.getValue().getValue().getDesc()));
        descCol.setCellFactory(TextFieldTableCell.forTableColumn());
        // Finds the edited row by its index in the table's items and sets the description on that
        // entry's value object, so no put is made on the map.
        descCol.setOnEditCommit(t -> {
            t.getTableView().getItems()
                    .get(t.getTablePosition().getRow())
                    .getValue().setDesc(t.getNewValue());
        });

        mtv.getColumns().addAll(keyCol, lineNoCol, descCol);
        mtv.setEditable(true);
        mtv.getSelectionModel().setCellSelectionEnabled(true);
        // Columns share the table's width, so no empty filler column appears.
        mtv.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);

        Button btnOut = new Button("out");
        btnOut.setOnAction((ActionEvent event) -> {
            System.out.println("MAP");
            for (Map.Entry<String, LineItem> me : obsMap.entrySet()) {
                System.out.print("key->" + me.getKey() + " entry->" + me.getValue().toCSVString());
            }
            System.out.println("LIST");
            for (Map.Entry<String, LineItem> me : mtv.getItems()) {
                System.out.print("key->" + me.getKey() + " entry->" + me.getValue().toCSVString());
            }
            System.out.println("");
        });

        Button btnMapAdd = new Button("Map add");
        btnMapAdd.setOnAction((ActionEvent event) -> {
            obsMap.put("from map code", new LineItem("5", "hi from map btn"));
        });

        Button btnListAdd = new Button("List add");
        btnListAdd.setOnAction((ActionEvent event) -> {
            mtv.addUnique("from list code", new LineItem("10", "hi from list btn"));
        });

        Button btnMapDel = new Button("Map del");
        btnMapDel.setOnAction((ActionEvent event) -> {
            obsMap.remove("from map code");
        });

        Button btnListDel = new Button("List del");
        btnListDel.setOnAction((ActionEvent event) -> {
            // Does nothing once the list is empty.
            if (!mtv.getItems().isEmpty()) mtv.getItems().remove(0);
        });

        Button btnTblDel = new Button("Table row del");
        btnTblDel.setOnAction((ActionEvent event) -> {
            // getSelectedIndex is -1 when no row is selected, and the check below returns in that
            // case.
            int selectedIndex = mtv.getSelectionModel().getSelectedIndex();
            // nothing selected
            if (selectedIndex < 0) {
                return;
            }
            mtv.getItems().remove(selectedIndex);
        });

        Button btnMapOps = new Button("Map ops");
        btnMapOps.setOnAction((ActionEvent t) -> {
            // Times 100000 puts and 99999 removes twice: the first block runs between
            // removeMapListener and resetMapListener, the second without those calls, so the two
            // printed times can be compared. Each block leaves one new key behind, "99999" and
            // then "199999"; keys "0" to "2" are put and then removed in the first block too.
            long start = System.currentTimeMillis();
            mtv.removeMapListener();
            for (int i=0;i<100000;i++) {
                obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i),"hi from map ops"));
            }
            for (int i=0;i<99999;i++) {
                obsMap.remove(String.valueOf(i));
            }
            mtv.resetMapListener();

            System.out.println("time w/out listeners->" + (System.currentTimeMillis() - start));

            start = System.currentTimeMillis();

            for (int i=100000;i<200000;i++) {
                obsMap.put(String.valueOf(i), new LineItem(String.valueOf(i),"hi from map ops"));
            }
            for (int i=100000;i<199999;i++) {
                obsMap.remove(String.valueOf(i));
            }

            System.out.println("time with listeners->" + (System.currentTimeMillis() - start));
        });

        HBox hbox = new HBox();
        hbox.getChildren().addAll(btnOut, btnMapAdd, btnListAdd, btnMapDel, btnListDel, btnTblDel, btnMapOps);

        root.getChildren().addAll(mtv, hbox);

        // Lets the table take all extra height while the button row keeps its preferred size.
        VBox.setVgrow(mtv, Priority.ALWAYS);

        Scene scene = new Scene(root, 600, 500);

        primaryStage.setTitle("Map Table Test");
        primaryStage.setScene(scene);
        primaryStage.show();
    }
}
