/*
 * Builds a thirteen-point flight pathway, prints it, then walks it in steps of 10 distance units
 * and prints the point and angle at each step. The waypoints are the same coordinates the JavaFX
 * demo uses for its road and drone path. This lets the pathway's distance lookups be checked in
 * text, without opening a window.
 */
package affine;

import affine.pathway.Coordinate;
import affine.pathway.FlightPathway;
import affine.pathway.WayPoint;

/*
 *
 *   Program:   Test Creation of Flight Pathway
 *
 */

public class TestFlightPathway {


    public static void main(String[] args) {

        System.out.printf("TestFlightPathway ... \n" );
        System.out.printf("=========================================== ... \n" );


        //
        //    Create an array of Way Points
        //
        System.out.printf("--- Create way points ... \n" );
        WayPoint wp01 = new WayPoint("wp01", 100.0, 400.0);
        WayPoint wp02 = new WayPoint("wp02", 130.0, 470.0);
        WayPoint wp03 = new WayPoint("wp03", 200.0, 500.0);
        WayPoint wp04 = new WayPoint("wp04", 500.0, 500.0);
        WayPoint wp05 = new WayPoint("wp05", 570.0, 470.0);
        WayPoint wp06 = new WayPoint("wp06", 600.0, 400.0);
        WayPoint wp07 = new WayPoint("wp07", 600.0, 200.0);
        WayPoint wp08 = new WayPoint("wp08", 500.0, 200.0);
        WayPoint wp09 = new WayPoint("wp09", 500.0, 100.0);
        WayPoint wp10 = new WayPoint("wp10", 200.0, 100.0);
        WayPoint wp11 = new WayPoint("wp11", 130.0, 130.0);
        WayPoint wp12 = new WayPoint("wp12", 100.0, 200.0);
        // wp13 repeats wp01's coordinates (100, 400), so the added points end where they began.
        WayPoint wp13 = new WayPoint("wp13", 100.0, 400.0);


        //
        //     Use Way Points to Build a Flight Pathway
        //
        System.out.printf("--- Assemble flight pathway ... \n" );
        FlightPathway pathway01 = new FlightPathway("Rescue Mission");

        // Points are added in travel order; the pathway's distances are measured along this
        // sequence.
        pathway01.add(wp01);
        pathway01.add(wp02);
        pathway01.add(wp03);
        pathway01.add(wp04);
        pathway01.add(wp05);
        pathway01.add(wp06);
        pathway01.add(wp07);
        pathway01.add(wp08);
        pathway01.add(wp09);
        pathway01.add(wp10);
        pathway01.add(wp11);
        pathway01.add(wp12);
        pathway01.add(wp13);

        // Closed is set only after every point has been added, as the demo does before it queries
        // the pathway.
        pathway01.setIsClosed(true);
        System.out.printf(pathway01.toString() );

        System.out.printf("\n" );
        System.out.printf("--- Test distance to coordinate and angle ... \n" );
        System.out.printf("--- -------------------------------------------------- \n" );


        System.out.printf("\n" );

        double  distance = 0.0;
        // Samples start at 0 and stop before getLength(), so the exact end distance is never
        // printed; a zero length prints no rows. With a length of 95 the last sample is 90.
        for (distance=0.0; distance < pathway01.getLength(); distance+= 10.0 )  {
            Coordinate point = pathway01.pointAtDistance(distance);
            double  angle = pathway01.angleAtDistance(distance);
            System.out.printf(" --- Distance = %6.1f : (x,y) = ( %6.1f, %6.1f ) angle = %8.4f\n", distance, point.getX(), point.getY(), angle );
        }       // end of FOR loop


        System.out.printf("\n" );

        System.out.printf("=========================================== ... \n" );
        System.out.printf("Finished ... \n" );

    }   // end of "main" method

}
