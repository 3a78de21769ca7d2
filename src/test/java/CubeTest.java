/*
 * Checks a Cube's turns by reading back the colour of each face of every piece at each position.
 * The tests check that stickers stay on outer faces, that a turn of -1 matches three turns and is
 * undone by one turn, and that turns from two threads keep all pieces. The state helper joins each
 * piece's name with its six face colours, so two cubes match only if both agree on every piece and
 * every sticker.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CubeTest {

    /** Every piece, as its name and its colour on each face, position by position. */
    private static String state(Cube cube) {
        StringBuilder state = new StringBuilder();
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    Subcube subcube = cube.getSubcube(x, y, z);
                    state.append(subcube).append(':');
                    for (Face face : Face.values()) {
                        state.append(subcube.getColor(face)).append(' ');
                    }
                }
            }
        }
        return state.toString();
    }

    @Test
    public void stickersStayOnTheOuterFacesOfTheirPiece() {
        Cube cube = new Cube();
        cube.rotate(1, 0, Axis.X);
        cube.rotate(1, 2, Axis.Y);
        cube.rotate(-1, 1, Axis.X);
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    // The flags follow the Face order that the test expects: low x, high x, low y,
                    // high y, low z, then high z.
                    boolean[] outer = { x == 0, x == 2, y == 0, y == 2, z == 0, z == 2 };
                    for (Face face : Face.values()) {
                        assertEquals("" + x + y + z + face, outer[face.ordinal()], cube.getSubcube(x, y, z).getColor(face) != null);
                    }
                }
            }
        }
    }

    @Test
    public void minusOneTurnEqualsThreeAndATurnAndItsInverseRestore() {
        for (Axis axis : Axis.values()) {
            Cube back = new Cube();
            back.rotate(-1, 1, axis);
            Cube three = new Cube();
            three.rotate(3, 1, axis);
            // A turn of -1 must leave the same state as three quarter turns of the same slice.
            assertEquals(state(three), state(back));
            assertNotEquals(state(new Cube()), state(back));
            // One more quarter turn after the -1 turn must bring back the solved state.
            back.rotate(1, 1, axis);
            assertEquals(state(new Cube()), state(back));
        }
    }

    @Test
    public void turnsFromTwoThreadsAtOnceLoseNoPiece() throws Exception {
        // Like Randomize's thread turning while a drag turns on the event thread.
        Cube cube = new Cube();
        Thread other = new Thread(() -> {
            for (int i = 0; i < 1000000; i++) {
                cube.rotate(1, 1, Axis.X);
            }
        });
        other.start();
        // The middle Y slice and the middle X slice share pieces, so the two threads turn some of
        // the same pieces at once.
        for (int i = 0; i < 1000000; i++) {
            cube.rotate(1, 1, Axis.Y);
        }
        other.join();
        Set<String> names = new HashSet<>();
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    names.add(cube.getSubcube(x, y, z).toString());
                }
            }
        }
        // 27 distinct names means no piece was lost or duplicated, as long as each piece's
        // toString is unique.
        assertEquals(27, names.size());
    }
}
