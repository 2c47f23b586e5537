package slideout;

import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;

/**
 * A cell factory that creates a MyCircleCell for each cell of the list.
 */    

public class MyCircleCellFactory implements Callback<ListView<MyCircle>,ListCell<MyCircle>>
{
    /**
     * The ListView calls this whenever it needs a new cell and reuses cells across items as it
     * scrolls.
     */
    @Override
    public ListCell<MyCircle> call(ListView<MyCircle> listview)
    {
        return new MyCircleCell();
    }   
}
