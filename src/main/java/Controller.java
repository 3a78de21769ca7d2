/*
 * Turns a mouse drag on the view into a layer turn. mousePressed stores the start point, and
 * mouseReleased picks the longer component of the drag, drops drags under 10 px, and finds the
 * pressed column or row. It then passes a direction of plus or minus one to the listener.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class Controller extends MouseAdapter {
    
    private final Listener listener;
    private int mousePressedX;
    private int mousePressedY;

    public Controller(Listener listener) {
        this.listener = listener;
    }

    public void mousePressed(MouseEvent event) {
        mousePressedX = event.getX();
        mousePressedY = event.getY();
    }

    public void mouseReleased(MouseEvent event) {
        int dx = event.getX() - mousePressedX;
        int dy = event.getY() - mousePressedY;
        View source = (View) event.getSource();
        int index, direction;
        // A tie between dx and dy counts as a horizontal drag.
        if(Math.abs(dx) < Math.abs(dy)) {
            if(Math.abs(dy) < 10) return;
            // Example: offsetX 25, gridSize 50 and a press at x 210 give 185 / 50 = 3, so index 0;
            // only presses on the middle three columns pass the check below.
            index = ((mousePressedX - source.getOffsetX()) / source.getGridSize()) - 3;
            if(index == 0 || index == 1 || index == 2) {
                if(dy > 0) {
                    direction = -1;
                } else {
                    direction = 1;
                }
                listener.rotate(direction, index, Axis.X);
            }
        } else {
            if(Math.abs(dx) < 10) return;
            index = ((mousePressedY - source.getOffsetY()) / source.getGridSize()) - 3;
            if(index == 0 || index == 1 || index == 2) {
                if(dx > 0) {
                    direction = -1;
                } else {
                    direction = 1;
                }
                listener.rotate(direction, index, Axis.Y);
            }
        }
    }
    
    public interface Listener {
        public void rotate(int rotations, int index, Axis axis);
    }
}
