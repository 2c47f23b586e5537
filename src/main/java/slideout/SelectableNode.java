package slideout;

/**
 * A simple interface to handle selection via MousePressed events
 */
public interface SelectableNode 
{      
    /**
     * Claim the right to be selected.
     */
    public boolean requestSelection(boolean select);


    /**
     * Notifies the node about a change of its selection state.
     */
    public void notifySelection(boolean select);
}
