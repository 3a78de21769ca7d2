/*
 * Checks what a View paints. The first test gives each sticker a colour that encodes its piece and
 * face, paints the cross, and then reads the centre of each cell. Every sticker must appear once,
 * and cells that touch across a face border must belong to the same piece. The second test records
 * a frame for each repaint during an animated turn, and checks that the last frame matches a plain
 * paint after the turn.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ViewTest {

    @Test
    public void crossShowsEveryStickerOnceAndSharedEdgesSideBySide() {
        Cube cube = new Cube();
        // Each sticker's red is its piece and its green its face, so the picture names both.
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    for (Face face : Face.values()) {
                        if (cube.getSubcube(x, y, z).getColor(face) != null) {
                            // Red holds the piece's position from 0 to 26 and green holds the face
                            // ordinal; piece (1, 2, 0) on face 3 gets red 15 and green 3.
                            cube.getSubcube(x, y, z).setColor(face, new Color(x * 9 + y * 3 + z, face.ordinal(), 0));
                        }
                    }
                }
            }
        }
        View view = new View(cube);
        // The View is given its preferred size so that the painted image has an area to read from.
        view.setSize(view.getPreferredSize());
        Color[][] cells = UrbiksCrossTest.cells(view);
        Set<Color> seen = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 12; j++) {
                if (UrbiksCrossTest.solvedColor(i, j) == null) {
                    continue;
                }
                seen.add(cells[i][j]);
                // Neighbouring cells on two faces are the two stickers of one edge or corner piece.
                if (i < 8 && UrbiksCrossTest.solvedColor(i + 1, j) != null && cells[i][j].getGreen() != cells[i + 1][j].getGreen()) {
                    assertEquals(i + "," + j, cells[i][j].getRed(), cells[i + 1][j].getRed());
                }
                if (j < 11 && UrbiksCrossTest.solvedColor(i, j + 1) != null && cells[i][j].getGreen() != cells[i][j + 1].getGreen()) {
                    assertEquals(i + "," + j, cells[i][j].getRed(), cells[i][j + 1].getRed());
                }
            }
        }
        // 54 is 6 faces times 9 stickers, so each sticker's unique colour must appear in exactly
        // one cell.
        assertEquals(54, seen.size());
    }

    @Test
    public void lastFrameOfATurnShowsTheSliceInPlace() throws Exception {
        List<BufferedImage> frames = new ArrayList<>();
        View view = new View(new Cube()) {
            // Paints every frame the animator asks for at once, so none is merged or skipped.
            public void repaint() {
                // A zero width would make the BufferedImage constructor throw, so repaints that
                // come before setSize are skipped.
                if (getWidth() > 0) {
                    frames.add(UrbiksCrossTest.paint(this));
                }
            }
        };
        view.setSize(view.getPreferredSize());
        // join waits for the animation to finish, so every frame has been recorded before the last
        // one is read.
        view.animate(1, 1, Axis.X).join();
        BufferedImage last = frames.get(frames.size() - 1);
        BufferedImage settled = UrbiksCrossTest.paint(view);
        int w = settled.getWidth(), h = settled.getHeight();
        // The last animated frame must match, pixel for pixel, a paint made after the turn has
        // finished.
        assertArrayEquals(settled.getRGB(0, 0, w, h, null, 0, w), last.getRGB(0, 0, w, h, null, 0, w));
    }
}
