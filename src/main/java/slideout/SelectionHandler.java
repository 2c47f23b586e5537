package slideout;

import javafx.event.EventHandler;
import javafx.event.EventTarget;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

/**
 * Keeps the selected node of one pane: a press on a SelectableNode that grants the request selects
 * it, and a press on the pane itself clears the selection.
 */
public class SelectionHandler
{
    private final Node pane;
    private SelectableNode selected;

    public SelectionHandler(Node pane)
    {
        this.pane = pane;
    }

    public EventHandler<MouseEvent> getMousePressedEventHandler()
    {
        return this::mousePressed;
    }

    private void mousePressed(MouseEvent event)
    {
        EventTarget target = event.getTarget();
        if (target == pane)
        {
            select(null);
        }
        else if (target instanceof SelectableNode && ((SelectableNode) target).requestSelection(true))
        {
            select((SelectableNode) target);
        }
    }

    private void select(SelectableNode node)
    {
        if (selected != null)
        {
            selected.notifySelection(false);
        }
        selected = node;
        if (node != null)
        {
            node.notifySelection(true);
        }
    }
}
