/*
 * Holds the puzzle model as a 3x3x3 grid of Subcube objects indexed x, y, z, with only the outward
 * faces colored. reset builds a solved cube, and rotate turns one layer by moving subcubes within
 * the grid and turning the stickers of each moved piece. randomize scrambles by calling rotate,
 * and View reads stickers through getSubcube.
 */
import java.awt.Color;

public class Cube {

    private final Subcube[][][] subcubes;

    public Cube() {
        subcubes = new Subcube[3][3][3];
        reset();
    }

    public synchronized void reset() {
        for(int x = 0; x < 3; x++) {
            for(int y = 0; y < 3; y++) {
                for(int z = 0; z < 3; z++) {
                    // New subcubes leave unset faces null; each name is its starting coordinates,
                    // for example 021.
                    subcubes[x][y][z] = new Subcube("" + x + y + z);
                }
            }
        }
        // The loop variables here are just the two coordinates across each outer face; the fixed 0
        // or 2 picks which face.
        for(int x = 0; x < 3; x++) {
            for(int y = 0; y < 3; y++) {
                subcubes[0][x][y].setColor(Face.LEFT, Color.BLUE);
                subcubes[2][x][y].setColor(Face.RIGHT, Color.GREEN.darker());
                subcubes[x][0][y].setColor(Face.BACK, Color.RED);
                subcubes[x][2][y].setColor(Face.FRONT, Color.ORANGE);
                subcubes[x][y][0].setColor(Face.BOTTOM, Color.YELLOW);
                subcubes[x][y][2].setColor(Face.TOP, Color.WHITE);
            }
        }
    }
    
    public void randomize() {
        // The axis flips on every move, so the 30 moves alternate between X and Y; direction is -1
        // or +1 and index is 0 to 2, with no animation.
        int axis = (int) (Math.random() * 2);
        for(int i = 0; i < 30; i++) {
            axis = (axis + 1) % 2;
            int direction = (int) (Math.random() * 2) * 2 - 1;
            int index = (int) (Math.random() * 3);
            if(axis == 0) {
                rotate(direction, index, Axis.X);
            } else {
                rotate(direction, index, Axis.Y);
            }
        }
    }
    
    public Subcube getSubcube(int x, int y, int z) {
        return subcubes[x][y][z];
    }

    // Synchronized with reset: Randomize turns on its own thread while a drag or Solve may run on
    // the event thread.
    public synchronized void rotate(int rotations, int index, Axis axis) {
        // Normalizes to 0 to 3 quarter turns, so -1 becomes 3 and 5 becomes 1, and any sign or
        // size of count is accepted.
        while(rotations < 0) {
            rotations += 4;
        }
        rotations = rotations % 4;
        for(int i = 0; i < rotations; i++) {
            // Each quarter turn cycles the four corners and then the four edges of the layer, and
            // turns each moved piece; the layer's center keeps its place.
            if(axis == Axis.X) {
                Subcube s1 = subcubes[index][0][0];
                // The piece in slot [2][0] moves into [0][0], and so on around the ring;
                // Subcube.rotate must cycle faces the same way or stickers land on the wrong
                // sides.
                subcubes[index][0][0] = subcubes[index][2][0];
                subcubes[index][2][0] = subcubes[index][2][2];
                subcubes[index][2][2] = subcubes[index][0][2];
                subcubes[index][0][2] = s1;
                subcubes[index][0][0].rotate(Axis.X);
                subcubes[index][2][0].rotate(Axis.X);
                subcubes[index][2][2].rotate(Axis.X);
                subcubes[index][0][2].rotate(Axis.X);
                s1 = subcubes[index][1][0];
                subcubes[index][1][0] = subcubes[index][2][1];
                subcubes[index][2][1] = subcubes[index][1][2];
                subcubes[index][1][2] = subcubes[index][0][1];
                subcubes[index][0][1] = s1;
                subcubes[index][1][0].rotate(Axis.X);
                subcubes[index][2][1].rotate(Axis.X);
                subcubes[index][1][2].rotate(Axis.X);
                subcubes[index][0][1].rotate(Axis.X);
            } else if(axis == Axis.Y) {
                Subcube s1 = subcubes[0][index][0];
                subcubes[0][index][0] = subcubes[2][index][0];
                subcubes[2][index][0] = subcubes[2][index][2];
                subcubes[2][index][2] = subcubes[0][index][2];
                subcubes[0][index][2] = s1;
                subcubes[0][index][0].rotate(Axis.Y);
                subcubes[2][index][0].rotate(Axis.Y);
                subcubes[2][index][2].rotate(Axis.Y);
                subcubes[0][index][2].rotate(Axis.Y);
                s1 = subcubes[1][index][0];
                subcubes[1][index][0] = subcubes[2][index][1];
                subcubes[2][index][1] = subcubes[1][index][2];
                subcubes[1][index][2] = subcubes[0][index][1];
                subcubes[0][index][1] = s1;
                subcubes[1][index][0].rotate(Axis.Y);
                subcubes[2][index][1].rotate(Axis.Y);
                subcubes[1][index][2].rotate(Axis.Y);
                subcubes[0][index][1].rotate(Axis.Y);
            }
        }
    }
}
