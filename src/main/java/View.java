/*
 * Draws the cube as an unfolded cross on a grid of 9 by 12 cells and holds the current Animator.
 * The constructor maps each cell of the cross to a subcube coordinate and face. paint centers the
 * grid, draws the cross outline, then colors each mapped cell from the Cube inside the animator's
 * transform. Controller and Animator read offsetX, offsetY and gridSize.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

public class View extends JPanel {

    private static final int GRID_COUNT_X = 9;
    private static final int GRID_COUNT_Y = 12;

    private final Cube cube;
    private int offsetX, offsetY;
    private int gridSize = 50;
    private int borderSize = 25;
    /**
     * Cells outside the cross stay null and are skipped in paint.
     */
    private final Data[][] data;
    /**
     * Replaced by each animate call; the first one is never started, so it draws everything at
     * rest.
     */
    private Animator animator;

    private class Data {

        public int x, y, z;
        public Face face;

        public Data(int x, int y, int z, Face face) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.face = face;
        }
    }

    public View(Cube cube) {
        this.cube = cube;
        data = new Data[GRID_COUNT_X][GRID_COUNT_Y];
        animator = new Animator(this, 0, 0, Axis.X);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Layout: LEFT, BOTTOM and RIGHT fill columns 0-2, 3-5 and 6-8 on rows 3-5; BACK,
                // FRONT and TOP fill columns 3-5 at rows 0-2, 6-8 and 9-11.
                data[i + 0][j + 3] = new Data(0, j, 2 - i, Face.LEFT);
                data[i + 6][j + 3] = new Data(2, j, i, Face.RIGHT);
                data[i + 3][j + 0] = new Data(i, 0, 2 - j, Face.BACK);
                data[i + 3][j + 6] = new Data(i, 2, j, Face.FRONT);
                data[i + 3][j + 3] = new Data(i, j, 0, Face.BOTTOM);
                data[i + 3][j + 9] = new Data(i, 2 - j, 2, Face.TOP);
            }
        }
    }

    public Dimension getPreferredSize() {
        // With the defaults this is 9 * 50 + 50 = 500 wide and 12 * 50 + 50 = 650 tall.
        return new Dimension(GRID_COUNT_X * gridSize + borderSize * 2, GRID_COUNT_Y * gridSize + borderSize * 2);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getGridSize() {
        return gridSize;
    }

    public void setGridSize(int gridSize) {
        this.gridSize = gridSize;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void paint(Graphics graphics) {
        // Centers the grid in any panel size; a width of 600 gives 25 + (600 - 500) / 2 = 75.
        // Controller uses the value left by the latest paint.
        offsetX = (int) (borderSize + (getWidth() - getPreferredSize().getWidth()) / 2.0);
        offsetY = (int) (borderSize + (getHeight() - getPreferredSize().getHeight()) / 2.0);

        int arc = 10; // Curve size.
        int border = 2; // Border thickness.
        int insets = 5; // Stroke inset.
        // Fill background.
        graphics.setColor(Color.WHITE);
        ((Graphics2D) graphics).setPaint(new GradientPaint(0, 0, Color.WHITE, 0, 1000, Color.CYAN));
        graphics.fillRect(0, 0, getWidth(), getHeight());
        // Draw shape (fill and border).
        Area area = new Area(new RoundRectangle2D.Double(offsetX + 3 * gridSize - insets, offsetY - insets, 3 * gridSize + 2 * insets, GRID_COUNT_Y * gridSize + 2 * insets, arc, arc));
        area.add(new Area(new RoundRectangle2D.Double(offsetX - insets, offsetY + 3 * gridSize - insets, GRID_COUNT_X * gridSize + 2 * insets, 3 * gridSize + 2 * insets, arc, arc)));
        graphics.setColor(Color.LIGHT_GRAY);
        ((Graphics2D) graphics).fill(area);
        graphics.setColor(Color.DARK_GRAY);
        ((Graphics2D) graphics).draw(area);

        for (int i = 0; i < GRID_COUNT_X; i++) {
            for (int j = 0; j < GRID_COUNT_Y; j++) {
                if (data[i][j] != null) {
                    Color color = cube.getSubcube(data[i][j].x, data[i][j].y, data[i][j].z).getColor(data[i][j].face);
                    // Each sticker gets its own transform and the saved one is restored after it,
                    // so the shifts don't stack.
                    animator.applyTransform(graphics, i, j);
                    graphics.setColor(color);
                    graphics.fillRoundRect(i * gridSize + border + offsetX, j * gridSize + border + offsetY, gridSize - border * 2, gridSize - border * 2, arc, arc);
                    graphics.setColor(Color.BLACK);
                    graphics.drawRoundRect(i * gridSize + border + offsetX, j * gridSize + border + offsetY, gridSize - border * 2, gridSize - border * 2, arc, arc);
                    animator.resetTransform(graphics);
                }
            }
        }
    }

    public Thread animate(int rotations, int index, Axis axis) {
        // index is a layer from 0 to 2; adding 3 gives the grid column or row of that layer, which
        // is what Animator compares against.
        animator = new Animator(this, rotations, index + 3, axis);
        animator.start();
        return animator;
    }
}
