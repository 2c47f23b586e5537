/*
 * Tests the selection handler and Anchor directly, without starting a program. A pane holds two
 * MyRectangles, a SelectableNode that refuses selection and a plain Rectangle, and the handler's
 * press handler is added to it. Presses sent to each child and to the pane itself show who becomes
 * selected and when the selection clears. The anchor test builds an Anchor from two properties
 * that only a local scope references, requests a garbage collection, then drags, to show that the
 * binding still reaches those properties.
 */
package slideout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.Test;

import fxtest.Fx;

class SelectionAndAnchorTest {

    /** A node that refuses to be selected and records what it is told. */
    static class Refusing extends Rectangle implements SelectableNode
    {
        /**
         * Stays null until notifySelection is called, so the test can tell that a refused request
         * led to no notification.
         */
        Boolean told;

        Refusing()
        {
            super(10, 10);
        }

        @Override
        public boolean requestSelection(boolean select)
        {
            // Always refusing lets the test check that the current selection is left alone when a
            // node says no.
            return false;
        }

        @Override
        public void notifySelection(boolean select)
        {
            told = select;
        }
    }

    @Test
    void pressesSelectGrantingNodesAndThePaneClears() {
        Pane pane = new Pane();
        MyRectangle first = new MyRectangle(10, 10);
        MyRectangle second = new MyRectangle(10, 10);
        Refusing refusing = new Refusing();
        Rectangle plain = new Rectangle(10, 10);
        pane.getChildren().addAll(first, second, refusing, plain);
        SelectionHandler handler = new SelectionHandler(pane);
        pane.addEventHandler(MouseEvent.MOUSE_PRESSED, handler.getMousePressedEventHandler());

        Fx.run(() -> {
            Fx.mouse(first, MouseEvent.MOUSE_PRESSED, 1, 1);
            assertEquals(Color.RED, first.getFill());
            Fx.mouse(second, MouseEvent.MOUSE_PRESSED, 1, 1);
            assertEquals(Color.HOTPINK, first.getFill());
            assertEquals(Color.RED, second.getFill());

            Fx.mouse(refusing, MouseEvent.MOUSE_PRESSED, 1, 1);
            // A plain Rectangle is not a SelectableNode, so pressing it must not change the
            // selection either.
            Fx.mouse(plain, MouseEvent.MOUSE_PRESSED, 1, 1);
            assertNull(refusing.told);
            assertEquals(Color.RED, second.getFill());

            // A press on empty pane area at 50,50 clears the selection, turning the last selected
            // rectangle back to hot pink.
            Fx.mouse(pane, MouseEvent.MOUSE_PRESSED, 50, 50);
            assertEquals(Color.HOTPINK, second.getFill());
        });
    }

    /** An anchor whose properties only the anchor holds, as the controller's are. */
    private static Anchor anchor(double[] seen)
    {
        DoubleProperty x = new SimpleDoubleProperty(100);
        DoubleProperty y = new SimpleDoubleProperty(50);
        // The listeners record every value the properties take, so changes can be read after the
        // properties are out of the test's reach.
        x.addListener((o, old, value) -> seen[0] = value.doubleValue());
        y.addListener((o, old, value) -> seen[1] = value.doubleValue());
        return new Anchor(Color.GOLD, x, y);
    }

    @Test
    void anchorCentreIsBoundBothWaysAndFollowsADrag() {
        double[] seen = new double[2];
        Anchor anchor = anchor(seen);
        assertEquals(100, anchor.getCenterX());
        assertEquals(50, anchor.getCenterY());
        // If the anchor held its properties only weakly, this requested collection could drop
        // them, and the drag below would then not reach the listeners.
        System.gc();
        // Dragging to 140,70 must write the new centre back into both properties, which is the
        // second direction of the binding.
        Fx.run(() -> Fx.mouse(anchor, MouseEvent.MOUSE_DRAGGED, 140, 70));
        assertEquals(140, seen[0]);
        assertEquals(70, seen[1]);
    }
}
