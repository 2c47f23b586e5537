package affine.pathway;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class FlightPathwayTest {

    private final WayPoint first = new WayPoint("a", 0, 0);
    private final WayPoint second = new WayPoint("b", 3, 4);
    private final WayPoint third = new WayPoint("c", 3, 10);

    private FlightPathway pathway() {
        FlightPathway pathway = new FlightPathway("test");
        pathway.add(first);
        pathway.add(second);
        pathway.add(third);
        return pathway;
    }

    private static void assertAt(double x, double y, Coordinate c) {
        assertEquals(x, c.getX(), 1e-9);
        assertEquals(y, c.getY(), 1e-9);
    }

    @Test
    void addKeepsEndsLengthAndDistanceLists() {
        FlightPathway pathway = pathway();
        assertSame(first, pathway.getSource());
        assertSame(third, pathway.getDestination());
        assertEquals(11.0, pathway.getLength());
        assertEquals(5.0, second.getDistanceFromOrigin());
        assertEquals(List.of(0.0, 5.0, 11.0), pathway.distanceGo);
        assertEquals(List.of(11.0, 6.0, 0.0), pathway.distanceReturn);
    }

    @Test
    void pointAndAngleAtADistanceFollowTheSegments() throws Exception {
        FlightPathway pathway = pathway();
        assertAt(1.5, 2.0, pathway.pointAtDistance(2.5));
        assertEquals(Math.atan2(4, 3), pathway.angleAtDistance(2.5), 1e-12);
        assertAt(3.0, 6.0, pathway.pointAtDistance(7.0));
        assertEquals(Math.PI / 2, pathway.angleAtDistance(5.0), 1e-12);
        assertAt(3.0, 10.0, pathway.pointAtDistance(11.0));

        String out = Fx.out(() -> pathway.pointAtDistance(12.0));
        assertTrue(out.contains("--- Invalid Input: length = 12.0"), out);
    }

    @Test
    void aClosedPathwayWrapsAround() throws Exception {
        FlightPathway pathway = pathway();
        pathway.setIsClosed(true);
        String out = Fx.out(() -> {
            assertAt(1.5, 2.0, pathway.pointAtDistance(2 * 11.0 + 2.5));
            assertEquals(Math.PI / 2, pathway.angleAtDistance(11.0 + 6.0), 1e-12);
            assertAt(0.0, 0.0, pathway.pointAtDistance(11.0));
        });
        assertEquals("", out);
    }

    @Test
    void getAngleCoversTheFourQuadrants() {
        FlightPathway pathway = new FlightPathway();
        assertEquals(Math.PI / 4, pathway.getAngle(1, 1), 1e-12);
        assertEquals(3 * Math.PI / 4, pathway.getAngle(-1, 1), 1e-12);
        assertEquals(5 * Math.PI / 4, pathway.getAngle(-1, -1), 1e-12);
        assertEquals(7 * Math.PI / 4, pathway.getAngle(1, -1), 1e-12);
        assertEquals(Math.PI / 2, pathway.getAngle(0, 1), 1e-12);
        assertEquals(3 * Math.PI / 2, pathway.getAngle(0, -1), 1e-12);
    }

    @Test
    void coordinatesMoveByAVector() throws Exception {
        Coordinate c = new Coordinate(1, 2);
        assertTrue(Fx.out(() -> c.move(3, -1)).contains("--- Location moved"));
        assertAt(4, 1, c);
        assertEquals("", Fx.out(() -> c.move(0, 0)));
        c.setPosition(7, 8);
        assertAt(7, 8, c);
    }
}
