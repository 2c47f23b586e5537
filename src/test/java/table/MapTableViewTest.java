/*
 * Checks MapTableView against the observable hash map it is built over. Rows follow puts,
 * replacements and removals in the map, and removals from the table's items write back into the
 * map. addUnique ignores keys already present, and removeMapListener stops the tracking until
 * resetMapListener brings the rows in line again. Each test builds its table through table(),
 * which seeds keys a and b first, so every table starts with two rows.
 */
package table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;
import java.util.TreeMap;

import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class MapTableViewTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh map.
     */
    private final ObservableMap<String, String> map = FXCollections.observableHashMap();

    private MapTableView<String, String> table() {
        map.put("a", "1");
        map.put("b", "2");
        return Fx.call(() -> new MapTableView<>(map));
    }

    /** The rows as a sorted map, to compare with the map itself. */
    private static Map<String, String> rows(MapTableView<String, String> table) {
        Map<String, String> rows = new TreeMap<>();
        // Fails if one key appears in two rows; the TreeMap makes the comparison independent of
        // row order, which the hash map does not fix.
        table.getItems().forEach(e -> assertEquals(null, rows.put(e.getKey(), e.getValue()), "second row"));
        return rows;
    }

    @Test
    void rowsFollowPutsAndRemovesOfTheMap() {
        MapTableView<String, String> table = table();
        assertEquals(new TreeMap<>(map), rows(table));
        map.put("c", "3");
        map.put("a", "new");
        assertEquals(Map.of("a", "new", "b", "2", "c", "3"), rows(table));
        map.remove("b");
        assertEquals(Map.of("a", "new", "c", "3"), rows(table));
    }

    private static int indexOf(MapTableView<String, String> table, String key) {
        for (int i = 0; i < table.getItems().size(); i++) {
            if (table.getItems().get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void aReplacedValueKeepsItsRow() {
        MapTableView<String, String> table = table();
        // Replacing b's value must change its entry in place rather than remove and re-add it, so
        // the row index stays the same.
        int row = indexOf(table, "b");
        map.put("b", "changed");
        assertEquals(row, indexOf(table, "b"));
        assertEquals("changed", table.getItems().get(row).getValue());
    }

    @Test
    void mapFollowsRowsRemovedFromTheTable() {
        MapTableView<String, String> table = table();
        table.getItems().remove(indexOf(table, "a"));
        assertEquals(Map.of("b", "2"), map);
        // Clearing the items must empty the map as well.
        table.getItems().clear();
        assertEquals(Map.of(), map);
    }

    @Test
    void addUniqueAddsAKeyOnlyOnce() {
        MapTableView<String, String> table = table();
        table.addUnique("c", "3");
        // Both the second value for c and the new value for a are ignored, so the map keeps c=3
        // and a=1.
        table.addUnique("c", "other");
        table.addUnique("a", "other");
        assertEquals(Map.of("a", "1", "b", "2", "c", "3"), map);
        assertEquals(new TreeMap<>(map), rows(table));
    }

    @Test
    void rowsStopFollowingUntilTheListenerIsReset() {
        MapTableView<String, String> table = table();
        table.removeMapListener();
        map.put("c", "3");
        map.remove("a");
        // With the listener removed, the table still shows a and b as they were before these
        // changes.
        assertEquals(Map.of("a", "1", "b", "2"), rows(table));
        table.resetMapListener();
        // The reset rebuilds the rows from the current map, so c appears and a is gone, and later
        // puts such as d are followed again.
        assertEquals(Map.of("b", "2", "c", "3"), rows(table));
        map.put("d", "4");
        // assertSame shows that the row holds the very value object that was put.
        assertSame("4", rows(table).get("d"));
    }
}
