/*
 * Starts TreeView01, finds its tree by the tree-view style class and checks the root item: its
 * value is Root Node, it starts expanded, and its children are exactly Item 1 to Item 5 in that
 * order.
 */
package tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class TreeView01Test {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    @SuppressWarnings("unchecked")
    void showsTheRootNodeWithFiveItems() {
        Stage stage = Fx.start(new TreeView01());
        TreeItem<String> root = ((TreeView<String>) stage.getScene().getRoot().lookup(".tree-view")).getRoot();
        assertEquals("Root Node", root.getValue());
        // Without expansion the five children would exist but would not show as rows.
        assertTrue(root.isExpanded());
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Item 4", "Item 5"),
                root.getChildren().stream().map(TreeItem::getValue).collect(Collectors.toList()));
    }
}
