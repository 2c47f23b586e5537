/*
 * Holds one crew row as an integer id property and a string name property, each reachable through
 * a getter, a setter and a property accessor, which the crew table's PropertyValueFactory columns
 * bind to by name.
 */
package table;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class Crew {
    private final IntegerProperty crewId = new SimpleIntegerProperty();
    private final StringProperty crewName = new SimpleStringProperty();
    
    /**
     * Package-private, so only classes in this package can create a crew.
     */
    Crew(int id, String name) {
        crewId.set(id);
        crewName.set(name);
    }
    
    
    public IntegerProperty crewIdProperty() {
        return crewId;
    }
    
    public int getCrewId() {
        return crewId.get();
    }
    
    public void setCrewId(int id) {
        crewId.set(id);
    }
    
    
    public StringProperty crewNameProperty() {
        return crewName;
    }
    
    public String getCrewName() {
        return crewName.get();
    }
    
    public void setCrewName(String name) {
        crewName.set(name);
    }
}
