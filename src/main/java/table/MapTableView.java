package table;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.collections.ListChangeListener;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableMap;
import javafx.scene.control.TableView;

/* A table whose rows are the entries of an ObservableMap, kept in step both ways. */
public class MapTableView<K,V> extends TableView<Map.Entry<K,V>> {
  private final ObservableMap<K,V> map;
  // Set while one side follows the other, so that change is not sent back.
  private boolean syncing;

  private final MapChangeListener<K,V> mapListener = change -> {
    syncing = true;
    // A row holds the key with the map's value, so the removed pair finds the row to change.
    int row = change.wasRemoved()
        ? getItems().indexOf(new SimpleEntry<>(change.getKey(), change.getValueRemoved())) : -1;
    if (change.wasAdded()) {
      Map.Entry<K,V> entry = new SimpleEntry<>(change.getKey(), change.getValueAdded());
      if (row < 0) getItems().add(entry); else getItems().set(row, entry);
    } else if (row >= 0) {
      getItems().remove(row);
    }
    syncing = false;
  };

  public MapTableView(ObservableMap<K,V> map) {
    this.map = map;
    getItems().addListener((ListChangeListener<Map.Entry<K,V>>) change -> {
      if (syncing) return;
      syncing = true;
      while (change.next()) {
        for (Map.Entry<K,V> entry : change.getRemoved()) {
          map.remove(entry.getKey());
        }
      }
      syncing = false;
    });
    resetMapListener();
  }

  /**
   * Adds the row and the map entry only when the key is not in the map yet.
   */
  public void addUnique(K key, V value) {
    if (!map.containsKey(key)) {
      map.put(key, value);
    }
  }

  public void removeMapListener() {
    map.removeListener(mapListener);
  }

  /**
   * Rebuilds the rows from the map as it is now, and follows the map again.
   */
  public void resetMapListener() {
    removeMapListener();
    List<Map.Entry<K,V>> rows = new ArrayList<>();
    for (Map.Entry<K,V> entry : map.entrySet()) {
      rows.add(new SimpleEntry<>(entry));
    }
    syncing = true;
    getItems().setAll(rows);
    syncing = false;
    map.addListener(mapListener);
  }
}
