import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, through the frame as main builds it. The cube is read off what the View paints.
 */
public class UrbiksCrossTest {

    private UrbiksCross frame;
    private View view;

    @Before
    public void open() {
        frame = new UrbiksCross();
        view = (View) frame.getContentPane().getComponent(0);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void startShowsScrambledCrossWithFileMenu() {
        assertEquals("Urbik's Cross", frame.getTitle());
        JMenu file = frame.getJMenuBar().getMenu(0);
        assertEquals("File", file.getText());
        assertNotNull(item("Solve"));
        assertNotNull(item("Randomize"));
        assertNotNull(item("Exit"));
        assertFalse(isSolved(cells(view)));
    }

    @Test
    public void dragOnMiddleColumnTurnsIt() throws Exception {
        item("Solve").doClick();
        drag(4, 4, 0, -60);
        Color[][] cells = cells(view);
        for (int j = 0; j < 3; j++) {
            // The bottom face's middle column is now on the back face, beside untouched red.
            assertEquals(Color.YELLOW, cells[4][j]);
            assertEquals(Color.RED, cells[3][j]);
        }
        item("Solve").doClick();
        drag(4, 4, 0, 60);
        cells = cells(view);
        for (int j = 6; j < 9; j++) {
            assertEquals(Color.YELLOW, cells[4][j]);
            assertEquals(Color.ORANGE, cells[5][j]);
        }
    }

    @Test
    public void dragOnMiddleRowTurnsIt() throws Exception {
        item("Solve").doClick();
        drag(4, 4, -60, 0);
        Color[][] cells = cells(view);
        for (int i = 0; i < 3; i++) {
            assertEquals(Color.YELLOW, cells[i][4]);
            assertEquals(Color.BLUE, cells[i][3]);
        }
    }

    @Test
    public void solveShowsEveryFaceInOneColor() {
        item("Solve").doClick();
        assertTrue(isSolved(cells(view)));
    }

    @Test
    public void randomizeScramblesTheCube() throws Exception {
        item("Solve").doClick();
        item("Randomize").doClick();
        Thread.sleep(300);
        assertFalse(isSolved(cells(view)));
    }

    private JMenuItem item(String text) {
        for (Component c : frame.getJMenuBar().getMenu(0).getMenuComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    /** Drags from the centre of cell (i, j) by (dx, dy) px, then waits for the turn to settle. */
    private void drag(int i, int j, int dx, int dy) throws InterruptedException {
        // The Controller reads the offsets the last paint left, so paint before the press.
        paint(view);
        int x = view.getOffsetX() + i * view.getGridSize() + view.getGridSize() / 2;
        int y = view.getOffsetY() + j * view.getGridSize() + view.getGridSize() / 2;
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, x + dx, y + dy, 1, false, MouseEvent.BUTTON1));
        do {
            Thread.sleep(50);
        } while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof Animator));
    }

    static BufferedImage paint(View view) {
        BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());
        return image;
    }

    /** The colour at the centre of each of the 9x12 cells; painting also sets the offsets. */
    static Color[][] cells(View view) {
        BufferedImage image = paint(view);
        int size = view.getGridSize();
        Color[][] cells = new Color[9][12];
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 12; j++) {
                cells[i][j] = new Color(image.getRGB(view.getOffsetX() + i * size + size / 2, view.getOffsetY() + j * size + size / 2));
            }
        }
        return cells;
    }

    /** Left blue, right green, back red, bottom yellow, front orange, top white; null off the cross. */
    static Color solvedColor(int i, int j) {
        if (i < 3 || i > 5) {
            return j < 3 || j > 5 ? null : i < 3 ? Color.BLUE : Color.GREEN.darker();
        }
        return new Color[] { Color.RED, Color.YELLOW, Color.ORANGE, Color.WHITE }[j / 3];
    }

    static boolean isSolved(Color[][] cells) {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 12; j++) {
                if (solvedColor(i, j) != null && !solvedColor(i, j).equals(cells[i][j])) {
                    return false;
                }
            }
        }
        return true;
    }
}
