/*
 * Animates one layer turn after the model has already turned. run lowers the remaining share from
 * 100 to 0 in steps of 5 every 10 ms, about 20 repaints in all. View.paint calls applyTransform
 * before each sticker and resetTransform after it, so the turning layer starts displaced by the
 * full move and slides back to rest.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Animator extends Thread {

    private final View view;
    private final int rotations;
    private final int index;
    private final Axis axis;
    /**
     * Read by applyTransform on the painting thread; it stays 0 until run starts, so an animator
     * that was never started draws with no offset and no angle.
     */
    private int percentRemaining;
    private AffineTransform transform;

    public Animator(View view, int rotations, int index, Axis axis) {
        this.view = view;
        this.rotations = rotations;
        this.index = index;
        this.axis = axis;
    }

    public void run() {
        percentRemaining = 100;
        while(percentRemaining > 0) {
            try {
                Thread.sleep(10);
            } catch (Exception ex) { }
            percentRemaining -= 5;
            view.repaint();
        }
    }

    public void applyTransform(Graphics graphics, int x, int y) {
        // Saved so that resetTransform can undo this sticker's translate or rotate before the next
        // sticker is drawn.
        transform = ((Graphics2D) graphics).getTransform();
        int offsetX = view.getOffsetX();
        int offsetY = view.getOffsetY();
        int gridSize = view.getGridSize();
        double ratio = percentRemaining / 100.0;
        // Example: one turn, gridSize 50 and 60 remaining give ratio 0.6, offset (int) 90 px and
        // an angle of 54 degrees; a full quarter turn starts three cells away, one face length.
        int offset = (int) (rotations * gridSize * 3 * ratio);
        double angle = rotations * Math.toRadians(90) * ratio;
        if(axis == Axis.X) {
            if(index == x) {
                graphics.translate(0, offset);
            }
            if(index == 3 && (x == 0 || x == 1 || x == 2) && (y == 3 || y == 4 || y == 5)) {
                ((Graphics2D) graphics).rotate(angle, offsetX + gridSize * 1.5, offsetY + gridSize * 4.5);
            } else if(index == 5 && (x == 6 || x == 7 || x == 8) && (y == 3 || y == 4 || y == 5)) {
                ((Graphics2D) graphics).rotate(-angle, offsetX + gridSize * 7.5, offsetY + gridSize * 4.5);
            }
        } else if(axis == Axis.Y) {
            if(index == y) {
                graphics.translate(offset, 0);
            } else if(index == 14 - y) {
                graphics.translate(-offset, 0);
            }
            if(index == 3 && (x == 3 || x == 4 || x == 5) && (y == 0 || y == 1 || y == 2)) {
                ((Graphics2D) graphics).rotate(-angle, offsetX + gridSize * 4.5, offsetY + gridSize * 1.5);
            } else if(index == 5 && (x == 3 || x == 4 || x == 5) && (y == 6 || y == 7 || y == 8)) {
                ((Graphics2D) graphics).rotate(angle, offsetX + gridSize * 4.5, offsetY + gridSize * 7.5);
            }
        }
    }

    public void resetTransform(Graphics graphics) {
        if(transform != null) {
            ((Graphics2D) graphics).setTransform(transform);
        }
    }
}
