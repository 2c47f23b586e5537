package slideout;

import javafx.scene.control.ListCell;

/**
 * Shows the circle's name only: the circle node itself stays in the main pane.
 */
public class MyCircleCell extends ListCell<MyCircle>
{
    @Override
    protected void updateItem(MyCircle item, boolean empty)
    {
        super.updateItem(item, empty);
        setText(empty || item == null ? null : item.getName());
    }
}
