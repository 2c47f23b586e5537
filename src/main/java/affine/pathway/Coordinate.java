package affine.pathway;

// ===========================================================================
// Coordinate object: coordinates defining where the corresponding waypoint is
// on the pathway
//
public class Coordinate {

    // ------ Instance variables ------

    // X coordinate:
    public double dX;
    
    // Y coordinate:
    public double dY;

    
    // -------------------------------------------------------------------
    //            Constructors for Coordinate objects
    // -------------------------------------------------------------------
    
    public Coordinate() {
        // The no-arg form leaves both fields at 0.0, the default for a double field.
        super();
    }

    public Coordinate( double dX, double dY ) {
        this.dX = dX;
        this.dY = dY;
    }

    // Access methods

    // .getX()
    public double getX() {
        return dX;
    }
    
    
    // .getY()
    public double getY() {
        return dY;
    }
    
    
    // Mutator methods
    
    // setPosition: sets a new position:
    public void setPosition( double dX, double dY ) {
        // Prints only when the position really changes. Writing to the public fields directly
        // skips this message.
        if ( (this.dX != dX) || (this.dY != dY) ) {
            System.out.printf( "--- New location: ... \n");
            this.dX = dX;
            this.dY = dY;
        }
    }

    // move: vector move:
    public void move( double dx, double dy ) {
        // A zero vector leaves the point as is and prints nothing. Otherwise the offset is added,
        // e.g. (1,2) moved by (3,-1) gives (4,1).
        if ( (dx != 0.0) || (dy != 0.0) ) {
            System.out.printf( "--- Location moved: ... \n");
            this.dX = this.dX + dx;
            this.dY = this.dY + dy;
        }
    }

    
    // Service methods
    
    
    // .toString() : provides a print string
    @Override
    public String toString() {
        String s = "";
        s = s + String.format( 
           "Coordinate(x,y) = ( %6.2f, %6.2f ) ", dX, dY);
        return(s);
    }
    
}
