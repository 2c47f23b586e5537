/*
 * Runs a shared scenario against a program that shows a MapTableView over a map, with buttons that
 * change the map, the list or the table, and an out button that prints both map and list. After
 * each step the printed MAP and LIST sections must hold the same entries, so map and table never
 * drift apart. check is public and takes any Application, so any program with the same title and
 * buttons can run the same scenario. commit simulates an edit by firing a commit event straight at
 * a column.
 */
package table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.application.Application;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

public class TableMapTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    void buttonsAndEditsKeepMapAndTableInStep() throws Exception {
        check(new TableMap());
    }

    /** The "out" listing's entries, sorted, after checking that its MAP and LIST parts agree. */
    private static List<String> out(Map<String, Button> buttons) throws Exception {
        // Splitting on LIST gives the MAP section first and the LIST section second, so the text
        // must contain LIST just once; only lines starting with key-> count, and they are sorted
        // so that order differences between map and list do not matter.
        String[] parts = Fx.out(() -> Fx.run(buttons.get("out")::fire)).split("LIST");
        List<List<String>> lists = new ArrayList<>();
        for (String part : parts) {
            List<String> lines = Arrays.stream(part.split("\n"))
                    .filter(l -> l.startsWith("key->")).sorted().collect(Collectors.toList());
            lists.add(lines);
        }
        assertEquals(lists.get(0), lists.get(1), "MAP and LIST differ");
        return lists.get(0);
    }

    private static List<String> keys(Map<String, Button> buttons) throws Exception {
        // Cuts each key-> line down to its key: index 5 is just past the key-> prefix and the key
        // ends at the entry-> marker, so key->0 entry->… gives 0.
        return out(buttons).stream().map(l -> l.substring(5, l.indexOf(" entry->")))
                .collect(Collectors.toList());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void commit(MapTableView table, int column, String key, String newValue) {
        Fx.run(() -> {
            int row = 0;
            // Finds the row that holds key by scanning; a key that is absent runs past the end and
            // throws.
            while (!((Map.Entry) table.getItems().get(row)).getKey().equals(key)) {
                row++;
            }
            TableColumn col = (TableColumn) table.getColumns().get(column);
            // Fires the commit event a column sends when an edit finishes, at the given row and
            // column, so the column's commit handling runs without a real editor.
            Event.fireEvent(col, new TableColumn.CellEditEvent(table, new TablePosition(table, row, col),
                    TableColumn.editCommitEvent(), newValue));
        });
    }

    /** Both programs build the same map-backed table; ObservableTableMapTest runs this too. */
    public static void check(Application app) throws Exception {
        Stage stage = Fx.start(app);
        assertEquals("Map Table Test", stage.getTitle());
        MapTableView<?, ?> table = Fx.call(() -> (MapTableView<?, ?>) stage.getScene().getRoot().lookup(".table-view"));
        Map<String, Button> buttons = Fx.call(() -> stage.getScene().getRoot().lookupAll(".button").stream()
                .map(n -> (Button) n).collect(Collectors.toMap(Button::getText, b -> b)));
        assertEquals(List.of("0", "1", "2"), keys(buttons));

        Fx.run(buttons.get("Map add")::fire);
        Fx.run(buttons.get("Map add")::fire);
        Fx.run(buttons.get("List add")::fire);
        Fx.run(buttons.get("List add")::fire);
        // Two presses of each add button still add only one key each, so a repeated add replaces
        // rather than duplicates.
        assertEquals(List.of("0", "1", "2", "from list code", "from map code"), keys(buttons));
        assertEquals(5, table.getItems().size());

        Fx.run(buttons.get("Map del")::fire);
        // Map del removes the key that the map code added.
        assertEquals(List.of("0", "1", "2", "from list code"), keys(buttons));

        String first = Fx.call(() -> (String) table.getItems().get(0).getKey());
        // The front key is read before List del and again before Table row del, so the test can
        // check that both removed keys are gone.
        Fx.run(buttons.get("List del")::fire);
        Fx.run(() -> table.getSelectionModel().select(0));
        String second = Fx.call(() -> (String) table.getItems().get(0).getKey());
        Fx.run(buttons.get("Table row del")::fire);
        List<String> left = keys(buttons);
        assertEquals(2, left.size());
        assertFalse(left.contains(first) || left.contains(second));

        // Column 0 renames the key and column 2 changes the renamed entry's description, so the
        // second edit must look the row up by its new name.
        commit(table, 0, left.get(0), "renamed");
        commit(table, 2, "renamed", "edited desc");
        List<String> renamed = out(buttons);
        assertEquals(2, renamed.size());
        assertTrue(renamed.stream().anyMatch(l -> l.startsWith("key->renamed ") && l.contains(",edited desc,")));

        // Map ops must leave exactly 99999 and 199999 plus every non-numeric key present before,
        // so any other numeric keys are gone; as strings, 199999 sorts before 99999.
        List<String> expected = new ArrayList<>(List.of("199999", "99999"));
        keys(buttons).stream().filter(k -> !k.matches("\\d+")).forEach(expected::add);
        Collections.sort(expected);
        Fx.run(buttons.get("Map ops")::fire);
        assertEquals(expected, keys(buttons));
        assertEquals(expected.size(), table.getItems().size());
    }
}
