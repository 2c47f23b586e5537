/*
 * Drives TableAndLineChart through its static nodes: update() sets the time and cost fields and
 * fires HINZAEND. The test checks that the table's items are the same list the line chart plots.
 * It checks that time 1, added after time 3, is listed first, while an existing time has its cost
 * changed in place. It also checks that bad input only sets TEXT and that firing LOESCHEN removes
 * the selected point.
 */
package table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.value.ObservableValue;
import javafx.scene.chart.LineChart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fxtest.Fx;

class TableAndLineChartTest {

    @AfterEach
    void close() {
        Fx.closeAll();
    }

    private static void update(String time, String cost) {
        Fx.run(() -> {
            TableAndLineChart.WOCHET.setText(time);
            TableAndLineChart.KONTOSTANDT.setText(cost);
            TableAndLineChart.HINZAEND.fire();
        });
    }

    private static List<String> points() {
        // Each point is shown as x:y, and y prints as a double, so a cost of 5 appears as 5.0.
        return TableAndLineChart.TABLE.getItems().stream()
                .map(d -> d.getXValue() + ":" + d.getYValue()).collect(Collectors.toList());
    }

    // The program keeps its nodes in static fields, so it starts once per test run, and is made on
    // the FX thread because those fields need the toolkit.
    @Test
    void updateAddsOrChangesAPointAndPrintDeletesTheSelectedOne() {
        Fx.start(Fx.call(TableAndLineChart::new));
        update("3", "7");
        assertSame(TableAndLineChart.TABCHA, TableAndLineChart.ROOT.getTop());
        LineChart<?, ?> chart = (LineChart<?, ?>) TableAndLineChart.TABCHA.getChildren().get(1);
        // With the same list instance, every change to the table's items is what the chart draws.
        assertSame(TableAndLineChart.TABLE.getItems(), chart.getData().get(0).getData());

        update("1", "5");
        assertEquals(List.of("1:5.0", "3:7.0"), points());
        // The Cost cell shown for time 3 must follow its point's cost.
        ObservableValue<?> costOfTime3 = Fx.call(
                () -> TableAndLineChart.TABLE.getColumns().get(1).getCellObservableValue(1));
        update("3", "9.5");
        assertEquals(List.of("1:5.0", "3:9.5"), points());
        assertEquals(9.5, costOfTime3.getValue());

        // A non-numeric time and an empty cost are both rejected without touching the points.
        update("x", "1");
        assertEquals("Falsche Eingabe", TableAndLineChart.TEXT.getText());
        update("4", "");
        assertEquals("Falsche Eingabe", TableAndLineChart.TEXT.getText());
        assertEquals(List.of("1:5.0", "3:9.5"), points());

        Fx.run(() -> {
            TableAndLineChart.TABLE.getSelectionModel().select(0);
            TableAndLineChart.LOESCHEN.fire();
        });
        assertEquals(List.of("3:9.5"), points());
    }
}
