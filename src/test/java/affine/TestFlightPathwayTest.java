package affine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class TestFlightPathwayTest {

    @Test
    void printsThePathwayAndASampleEveryTenUnits() throws Exception {
        String out = Fx.out(() -> TestFlightPathway.main(new String[0]));
        assertTrue(out.contains("--- Pathway(): Rescue Mission"), out);
        assertTrue(out.contains("--- Is closed?   = true"));
        assertTrue(out.contains("--- No Way Points  = 13.000000"));
        assertTrue(out.contains("--- Pathway length = 1656.946386"));
        assertEquals(166, out.split(" --- Distance = ", -1).length - 1);
        assertTrue(out.contains(" --- Distance =    0.0 : (x,y) = (  100.0,  400.0 ) angle =   1.1659"));
        assertTrue(out.contains(" --- Distance = 1650.0 :"));
    }
}
