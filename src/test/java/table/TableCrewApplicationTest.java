/*
 * Starts TableCrewApplication and finds its table and button by style class. It checks that five
 * rows load and that each button press toggles the first row's crew name between Alex and Foo,
 * while the second row stays Bill.
 */
package table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class TableCrewApplicationTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    @SuppressWarnings("unchecked")
    void buttonRenamesTheFirstRowBackAndForth() {
        Stage stage = Fx.start(new TableCrewApplication());
        TableView<Crew> table = (TableView<Crew>) stage.getScene().getRoot().lookup(".table-view");
        Button button = (Button) stage.getScene().getRoot().lookup(".button");
        assertEquals(5, table.getItems().size());
        Fx.run(button::fire);
        assertEquals("Foo", table.getItems().get(0).getCrewName());
        assertEquals("Bill", table.getItems().get(1).getCrewName());
        Fx.run(button::fire);
        assertEquals("Alex", table.getItems().get(0).getCrewName());
    }
}
