/*
 * Checks that a Controller calls its turn listener only for a long enough drag that starts on a
 * middle column or row, recording each call as its rotations, index and axis in one string.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ControllerTest {

    @Test
    public void shortDragsAndOuterPressesTurnNothingAndTiesAreHorizontal() {
        List<String> turns = new ArrayList<>();
        Controller controller = new Controller((rotations, index, axis) -> turns.add(rotations + " " + index + " " + axis));
        // Unpainted, so the offsets are 0 and the middle columns and rows span 150 to 299 px.
        View view = new View(new Cube());
        drag(controller, view, 175, 175, 175, 166);
        assertEquals(List.of(), turns);
        drag(controller, view, 100, 175, 100, 75);
        // The press is below the middle rows, so this sideways drag turns nothing either.
        drag(controller, view, 175, 320, 75, 320);
        assertEquals(List.of(), turns);
        // A 20 px by 20 px drag ties its two sides, and the tie is expected to give a horizontal
        // turn.
        drag(controller, view, 175, 175, 155, 155);
        assertEquals(List.of("1 0 Y"), turns);
    }

    /**
     * Only a press and a release are sent, with no motion events between them.
     */
    private static void drag(Controller controller, View view, int x1, int y1, int x2, int y2) {
        controller.mousePressed(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, x1, y1, 1, false));
        controller.mouseReleased(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false));
    }
}
