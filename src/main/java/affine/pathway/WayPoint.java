package affine.pathway;

// ===========================================================================
// Class WayPoint: defines a Way Point: 
//
public class WayPoint {

    // ------ Instance variables ------
    
    // Distance from origin: 
    protected double distanceFromOrigin = 0;
    
    // Coordinate associated with the pathway:
    public Coordinate  coord = null ;
    
    // Way Point: Name:
    public String name;
    
    // Constructors
    public WayPoint() {
        // Without coordinates the point sits at (0,0). The name stays null unless set, and
        // FlightPathway.toString() then prints null for a source or destination.
        super();
        coord = new Coordinate();
        distanceFromOrigin = 0.0;
    }
    public WayPoint( double x, double y  ) {
        super();
        coord = new Coordinate( x, y );
        distanceFromOrigin = 0.0;
    }

    public WayPoint( String name, double x, double y  ) {
        super();
        this.name = name;
        coord = new Coordinate( x, y );
        distanceFromOrigin = 0.0;
    }

    public void setName( String name ) {
    	this.name = name;
    }
    
    public String getName() {
    	return name;
    }
    
    // Methods:
    
    // .setDistanceFromOrigin(): set the distance from origin: 
    public void setDistanceFromOrigin( double distance ) {
        // FlightPathway.add() sets this to the path length up to this point. A waypoint added to
        // two pathways keeps only the last value, since the field is shared.
        distanceFromOrigin = distance ;
    }

    // .getDistanceFromOrigin(): get the distance from origin: 
    public double getDistanceFromOrigin() {
        return this.distanceFromOrigin ;
    }

    // .getCoordinate(): get the Coordinate object for this way point: 
    public Coordinate getCoordinate() {
        // Returns the stored object, so changing it moves the waypoint without updating any
        // pathway distances.
        return ( coord ) ;
    }

    @Override
    public String toString() {
		String s = 
		         "WayPoint: coordinates = (" + coord.getX() + "," +
				                               coord.getY() + ")\n" +
		         "        : distance from origin = " + distanceFromOrigin + "\n";
	    return s;
	}

} // endWayPoint
