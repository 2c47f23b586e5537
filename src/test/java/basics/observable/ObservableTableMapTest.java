package basics.observable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;
import table.TableMapTest;

class ObservableTableMapTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    @Test
    void buttonsAndEditsKeepMapAndTableInStep() throws Exception {
        TableMapTest.check(new ObservableTableMap());
    }
}
