package affine.pathway;

import java.util.ArrayList;

// ===========================================================================
// Class FlightPathway: defines a route for a flight to go along. 
//
public class FlightPathway {

    // ------ Instance variables ------

    // The pathway name: 
    protected String sName ;

    // The source and destination way points:
    private WayPoint source = null;
    private WayPoint destination = null;

    // No of way points in the pathway: 
    private double  noWayPoints ;

    // pathway length:
    private double pathwayLength ;

    // is the pathway a closed pathway?
    protected boolean isClosed = false;

    // DEBUG switch
    boolean DEBUG = false;

    // Width of the pathway:
    private int width = 2 ;

    // ArrayList to hold the way points of the pathway:
    private ArrayList pathway = null ;
                  
    // Cumulative distances of each way point from the start and to the end of the pathway: 
    public ArrayList<Double> distanceGo     = new ArrayList<Double>();
    /**
     * computeDistance() replaces both lists with new ones on every call, so a reference held from
     * earlier goes stale and does not update.
     */
    public ArrayList<Double> distanceReturn = new ArrayList<Double>();

    // Constructors: -------------

    // FlightPathway():
    public FlightPathway() {
        super() ;
        pathway     = new ArrayList();
        pathwayLength  = 0.0 ;
        noWayPoints = 0.0 ;
        isClosed    = false ;
     }

    public FlightPathway( String sName ) {

        super() ;
        this.sName = sName;
        pathway     = new ArrayList();
        pathwayLength  = 0.0 ;
        noWayPoints = 0.0 ;
        isClosed    = false ;
    }

    // Access / mutator methods: -------:

    public String getName() {
        return this.sName;
    }

    public void setName( String sName ) {
        this.sName = sName;
    }

    // .getPathway(): get the waypoints:
    public ArrayList getPathway() {
        // Returns the live list, not a copy. Adding to it directly skips the source, destination,
        // length and distance updates done by add().
        return this.pathway;
    }

    // .setIsClosed(): close or open the pathway?
    public void setIsClosed( Boolean value ) {
        // Unboxing means a null argument throws NullPointerException.
        isClosed = value;
    }
    
    public Boolean getIsClosed() {
    	return isClosed;
    }

    // .computeDistance(): Computes distances for the waypoints
    // from start to finish:
    public void computeDistance() {

        if ( DEBUG ) {
            System.out.println("--- Entering Pathway.computeDistance() ...");
        }

        double dist = 0.0 ;
        // Needs at least one waypoint, since get(0) throws IndexOutOfBoundsException on an empty
        // pathway. Starting from point 0 makes the first forward distance 0.
        Coordinate last    = ( (WayPoint) pathway.get( 0 ) ).coord ;
        if ( DEBUG ) {
            System.out.println("--- Pathway.computeDistance(): Flag 01 ...");
            System.out.printf( "--- Coordinate last = %s ...\n", last.toString() );
        }
        distanceGo     = new ArrayList<Double>();
        distanceReturn = new ArrayList<Double>();

        double distance = 0.0 ;

        if ( DEBUG ) {
            System.out.println("--- In Pathway.computeDistance(): Flag 02 ...");
        }
        for( int i = 0 ; i < pathway.size() ; i++ ) {

            if ( DEBUG ) {
                System.out.printf( "--- Loop i = %d ...\n", i );
            }
            Coordinate current = ( (WayPoint) pathway.get( i ) ).coord ;
            if ( DEBUG ) {
                System.out.printf( "--- Flag 01 ...\n" );
                System.out.printf( "--- Coordinate current = %s ...\n", current.toString() );
                System.out.printf( "--- Go to Helper.getDistance() ...\n" );
            }
            distance = Math.sqrt( Math.pow( (current.getX() - last.getX()), 2) +
                                  Math.pow( (current.getY() - last.getY()), 2) );

            dist += distance ;
            if ( DEBUG ) {
                System.out.printf( "--- dist = %f ...\n", dist );
            }
            distanceGo.add( dist );
            // The running total overwrites pathwayLength, so it ends as the sum of the listed
            // segments. No segment from the last point back to the first is counted, even when
            // isClosed.
            pathwayLength = dist ;
            last          = current ;

        } // endfor

        if ( DEBUG ) {
            System.out.println("--- In Pathway.computeDistance(): Flag 03 ...");
        }
        // Return distances are built back to front in an array and then copied in order, so index
        // i in both lists refers to the same waypoint. For (0,0), (3,4), (3,10): distanceGo is 0,
        // 5, 11 and distanceReturn is 11, 6, 0.
        double[] temp = new double[pathway.size()] ;
        dist = 0.0 ;
        if ( DEBUG ) {
            System.out.println("--- In Pathway.computeDistance(): Flag 04 ...");
        }
        temp[pathway.size() - 1] = dist;
        last = ( (WayPoint) pathway.get( ( pathway.size() - 1 ) ) ).coord ;

        // Do the destination distances:
        for( int i = pathway.size() - 2 ; i >= 0 ; i-- ) {

            Coordinate current = ( (WayPoint) pathway.get( i ) ).coord ;
            distance = Math.sqrt( Math.pow( (current.getX() - last.getX()), 2.0) +
                                  Math.pow( (current.getY() - last.getY()), 2.0) );

            dist += distance ;
            temp[i] = dist ;
            last = current ;

        } // endfor

        if ( DEBUG ) {
            System.out.println("--- In Pathway.computeDistance(): Flag 05 ...");
        }

        for( int i = 0 ; i < pathway.size() ; i++ ) {
            distanceReturn.add( temp[i] ) ;
        }

        if ( DEBUG ) {
            System.out.println("--- Leaving Pathway.computeDistance() ...");
        }
    }

    // .getSource(): get the source waypoint: 
    public WayPoint getSource() {
        return this.source;
    }

    // .getDestination(): get the destination waypoint:
    public WayPoint getDestination() {
        return this.destination;
    }

    // .getLength(): get length of the pathway: 
    public double getLength() {
        return this.pathwayLength;
    }

    // .segmentLength(): get the length of a segment: 
    public double segmentLength(
           double dx0, double dy0, double dx1, double dy1 ) {
        // Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        return Math.sqrt(
            (dx1 - dx0)*(dx1 - dx0) + (dy1 - dy0)*(dy1 - dy0) );
    } 
    
    // .getAngle(): Measured from the X axis:
    // Angle in radians:
    public double getAngle( double dX, double dY ) {
    	
    	// Maps the direction vector to [0, 2*pi) by quadrant, since atan alone only covers (-pi/2,
    	// pi/2). For (-1,-1): pi + pi/4 = 5*pi/4. For (1,-1): 2*pi - pi/4 = 7*pi/4. With dX = 0,
    	// dY/dX becomes +/-Infinity and gives pi/2 or 3*pi/2. The vector (0,0) gives NaN.
    	double angle = 0.0 ;
    	if ( DEBUG ) {
    		System.out.printf( "In getAngle(): dX = %f dY = %f ...\n", dX, dY );
    	}
    	if ( (dY >= 0.0) && (dX >= 0.0) ) {
    		angle = Math.atan( dY/dX ) ;
    	}
    	if ( (dY >= 0.0) && (dX < 0.0) ) {
    		angle = Math.PI + Math.atan( dY/dX ) ;
    	}
    	if ( (dY < 0.0) && (dX < 0.0) ) {
    		angle = Math.PI + Math.atan( dY/dX ) ;
    	}
    	if ( (dY < 0.0) && (dX >= 0.0) ) {
    		angle = 2.0*Math.PI + Math.atan( dY/dX ) ;
    	}
    	if ( DEBUG ) {
    		System.out.printf( "In getAngle(): angle = %f ...\n", angle );
    	}
    	return ( angle ) ;
    	
    } // endMethod

    // .add(): add a waypoint to the pathway: 
    public void add( WayPoint point ) {

        pathway.add( point );
        // Kept as a double and cast back to int by toString().
        noWayPoints = (double) pathway.size() ;

        // ---- Set the source and destination:
        
        if ( pathway.size() == 1 ) {
            // The first point is both source and destination and keeps its distance from origin of
            // 0. Each later point becomes the destination.
            destination = point ;
            source = point;
        } else {
            destination = point ;
        }
        
        // Get the coordinates and compute distance and the new pathway:
        if ( pathway.size() >= 2 ) {
            double dX0 = ((WayPoint) pathway.get( (pathway.size() - 2) )).coord.getX();
            double dY0 = ((WayPoint) pathway.get( (pathway.size() - 2) )).coord.getY();

            double dX1 = ((WayPoint) pathway.get( (pathway.size() - 1) )).coord.getX();
            double dY1 = ((WayPoint) pathway.get( (pathway.size() - 1) )).coord.getY();

            // The length must be extended before it is stored on the new point, which then records
            // its distance along the path, e.g. 5 for (3,4) after (0,0).
            double tlength = pathwayLength + 
                             segmentLength( dX0, dY0, dX1, dY1 ) ;
            pathwayLength = tlength ;

            // Set the distance from origin for the new point:
            point.setDistanceFromOrigin( pathwayLength );
        } 

        // Recomputes both distance lists over every point on each add, so building n points costs
        // O(n^2). It also resets pathwayLength to the same total.
        computeDistance();

    } // endmethod

    // .pointAtDistance(): find the point at the given length from origin along the pathway: 
    public Coordinate pointAtDistance( double length ) {

        // ----- Vars:
        boolean    foundSegment = false ;    // found the segment flag
        WayPoint   start        = (WayPoint) pathway.get( 0 );
        WayPoint   finish       = (WayPoint) pathway.get( 0 );
        // --------------

        if ( DEBUG ) {
            System.out.println("--- Entering FlightPathway.pointAtDistance() ...");
            System.out.printf( "--- length = %f ... \n", length );
        }

        // Valid input:
        if ( length < 0 ) {
            // Bad input is only printed. The search below still runs and a point is returned.
            System.out.printf( "--- ERROR in FlightPathway.pointAtDistance()" );
            System.out.printf( "--- Invalid Input: length = %f ... \n", length );
        }
        // Open pathway - gone beyond the end of it:
        if ( (! isClosed) && (length > pathwayLength) ) {
            System.out.printf( "--- ERROR in FlightPathway.pointAtDistance()" );
            System.out.printf( "--- Invalid Input: length = %f ... \n", length );
        }
        // Closed pathway - gone beyond the end of it => adjust the length to keep going:
        if ( (isClosed) && (length >= pathwayLength) ) {

            // See how many multiples of the pathwayLength we have completed:
            int noloops = (int) (length /  pathwayLength) ;
            // Wraps a closed path back into one lap, e.g. length 25 on a 10-long path gives 2
            // loops and a revised length of 5.
            length = length - ((double) noloops)*pathwayLength ;

        }

        // Do a search from the beginning until segment found:
        for( int j = 1 ; j < pathway.size() && (!foundSegment) ; j++ ) {

            start = (WayPoint) pathway.get( (j-1) );
            finish = (WayPoint) pathway.get( j );

            if ( DEBUG ) {
                System.out.printf( "--- j = %d ... \n", j );
                System.out.printf( "--- start distance from origin = %f ... \n", start.getDistanceFromOrigin() );
                System.out.printf( "--- finish distance from origin = %f ... \n", finish.getDistanceFromOrigin() );
            }
            // check if we are in this segment:
            if ( (length >= start.getDistanceFromOrigin()) && 
                 (length < finish.getDistanceFromOrigin()) ) {
                 // Segments are half-open [start, finish), so a zero-length segment from duplicate
                 // points never matches. When nothing matches, such as length equal to
                 // pathwayLength on an open path, start and finish stay on the last segment and
                 // the result lies on that segment's line. At exactly pathwayLength it is the last
                 // point.
                 foundSegment = true;
            }
        } // endfor

        // Now have the start and finish so we can do the rest:
        double offset = length - start.getDistanceFromOrigin() ;
        // Rebuilds the point from the segment's direction angle, e.g. offset 2.5 along
        // (0,0)->(3,4) gives (1.5, 2). With one waypoint the loop never runs, start and finish are
        // the same point, and the angle is NaN.
        double theta  = getAngle( ( finish.coord.getX() - start.coord.getX() ) ,
                                  ( finish.coord.getY() - start.coord.getY() ) );
        double xPoint = start.coord.getX() + offset * Math.cos( theta ) ;
        double yPoint = start.coord.getY() + offset * Math.sin( theta ) ;
        Coordinate c = new Coordinate( xPoint, yPoint ) ;

        if ( DEBUG ) {
        	System.out.printf( "--- Returning : %s ... \n", c.toString() );
        }

        return ( c );

    } 
    
    // .angleAtDistance(): Get angle at the length from origin along the pathway: 
    public double angleAtDistance( double length ) {
    	
        // ----- Vars:
        boolean    foundSegment = false ;    // found the segment flag
        WayPoint   start        = (WayPoint) pathway.get( 0 );
        WayPoint   finish       = (WayPoint) pathway.get( 0 );
        // --------------
        
        // Invalid input is only reported:
        if ( length < 0 ) {
            System.out.printf( "--- ERROR in FlightPathway.pointAtDistance()" );
            System.out.printf( "--- Invalid Input: length = %f ... \n", length );
        }
        // Open pathway - gone beyond the end of it:
        if ( (! isClosed) && (length > pathwayLength) ) {
            System.out.printf( "--- ERROR in FlightPathway.pointAtDistance()" );
            System.out.printf( "--- Invalid Input: length = %f ... \n", length );
        }
        // Closed pathway - gone beyond the end of it => adjust the length to keep going:
        if ( (isClosed) && (length >= pathwayLength) ) {

            // See how many multiples of the pathwayLength we have completed:
            int noloops = (int) (length /  pathwayLength) ;
            // Same one-lap wrap as pointAtDistance().
            length = length - ((double) noloops)*pathwayLength ;
            if ( DEBUG ) {
                System.out.printf( "--- Loop no: %d, revised length = %.1f ...\n", noloops+1, length );
            }

        }

        // Do a search from the beginning until segment found:
        for( int j = 1 ; j < pathway.size() && (!foundSegment) ; j++ ) {

            // Same half-open segment search as pointAtDistance(). With no match, the last
            // segment's angle is returned.
            start = (WayPoint) pathway.get( (j-1) );
            finish = (WayPoint) pathway.get( j );

            // check if we are in this segment:
            if ( (length >= start.getDistanceFromOrigin()) && 
                 (length < finish.getDistanceFromOrigin()) ) {
                 foundSegment = true;
                 if ( DEBUG ) {
                     System.out.printf( "--- Found segment: j = %d ...\n", j  );
                 }
            }
        } // endfor

        // Now have the start and finish so we can do the rest:
        double offset = length - start.getDistanceFromOrigin() ;
        // Get the two X,Y coordinates from the start and finish waypoints:
        double xstart  = start.coord.getX();
        double ystart  = start.coord.getY();

        double xfinish = finish.coord.getX();
        double yfinish = finish.coord.getY();
        
        if ( DEBUG ) {
            System.out.printf( " xstart  = %f ystart  = %f ...\n", xstart, ystart  );
            System.out.printf( " xfinish = %f yfinish = %f ...\n", xfinish, yfinish );
        }


        double dX     = xfinish - xstart ;
        double dY     = yfinish - ystart ;

        // The result is in [0, 2*pi) from the X axis, or NaN when start and finish coincide.
        double theta  = getAngle( dX, dY );
        if ( DEBUG ) {
            System.out.printf( "--- Returning: theta  = %f ...\n", theta );
        }

        return ( theta );

    } 

    // .toString() is called when formatting print output: 
    @Override
    public String toString() {

        StringBuffer buf = new StringBuffer();

        if ( DEBUG ) {
            System.out.println("--- Entering Pathway.toString() ... ");
        }

        buf.append( "\n" );
        if ( sName == null ) {
            buf.append( "--- Pathway() ... \n" );
        } else {
            buf.append( String.format( "--- Pathway(): %s ... \n", sName ));
        }
        buf.append( "--- ============================================ \n" );
        if ( isClosed ) {
            buf.append( "--- Is closed?   = true ... \n" );
        } else {
            buf.append( "--- Is closed?   = false ... \n" );
        }
        buf.append( String.format( "--- No Way Points  = %f  \n", noWayPoints) );
        if ( source != null) {
            buf.append( String.format( "--- Source         = %s  \n", source.getName()) );
        } else {
            buf.append( String.format( "--- Source         = null\n" ));
        }
        if ( destination != null) {
            buf.append( String.format( "--- Destination    = %s  \n", destination.getName()) );
        } else {
            buf.append( String.format( "--- Destination    = null\n" ));
        }
        buf.append( String.format( "--- Pathway length = %f  \n", pathwayLength) );

        // Pathways :
        int noPoints        = (int) (noWayPoints) ;

        // Waypoints are listed numbered from 1.
        if ( noPoints >= 1 ) {
            buf.append( "--- List of WayPoints \n");
            buf.append( "--- ================================================== \n");
            for( int i = 1 ; i <= noPoints ; i++ ) {
                Coordinate c = ( (WayPoint) pathway.get( i-1 )).coord ;
                buf.append( String.format( "--- Waypoint %2d = %s \n", i, c.toString() ));
             }
            buf.append( "--- ================================================== \n");
        }

        if ( DEBUG ) {
            System.out.println("--- Leaving Pathway.toString() ... ");
        }

        return ( buf.toString() ) ;
    }

} // endclass
