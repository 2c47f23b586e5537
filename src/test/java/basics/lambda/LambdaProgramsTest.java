package basics.lambda;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class LambdaProgramsTest {

    @Test
    void aggregateOperationsPrintsTheValuesAbove54SortedInHex() throws Exception {
        String out = Fx.out(() -> AggregateOperations.main(new String[0]));
        assertTrue(out.replace("\r", "").endsWith("converted to hex:\n3C\n4A\n54\n55\n"), out);
    }

    @Test
    void functionalInterfacesComputeAreaAndPerimeter() throws Exception {
        String out = Fx.out(() -> FunctionalInterfaces.main(new String[0]));
        assertTrue(out.contains("Area      = 12.0"), out);
        assertTrue(out.contains("Perimeter = 14.0"), out);
    }
}
