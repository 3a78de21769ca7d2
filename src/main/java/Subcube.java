/*
 * Holds one piece of the cube: a name and one color per face, indexed by Face ordinal, with null
 * for inner sides; rotate shifts those colors whenever Cube moves the piece.
 */
import java.awt.Color;

public class Subcube {
    
    private final String name;
    private final Color[] colors;
    
    public Subcube(String name) {
        this.name = name;
        colors = new Color[Face.values().length];
    }
    
    public String toString() {
        return name;
    }
    
    public Color getColor(Face face) {
        return colors[face.ordinal()];
    }

    public void setColor(Face face, Color color) {
        colors[face.ordinal()] = color;
    }

    /**
     * One quarter turn: about X, back goes to top, top to front, front to bottom and bottom to
     * back; about Y, left goes to top, top to right, right to bottom and bottom to left.
     */
    public void rotate(Axis axis) {
        if(axis == Axis.X) {
            Color color = colors[Face.TOP.ordinal()];
            colors[Face.TOP.ordinal()] = colors[Face.BACK.ordinal()];
            colors[Face.BACK.ordinal()] = colors[Face.BOTTOM.ordinal()];
            colors[Face.BOTTOM.ordinal()] = colors[Face.FRONT.ordinal()];
            colors[Face.FRONT.ordinal()] = color;
        } else if(axis == Axis.Y) {
            Color color = colors[Face.TOP.ordinal()];
            colors[Face.TOP.ordinal()] = colors[Face.LEFT.ordinal()];
            colors[Face.LEFT.ordinal()] = colors[Face.BOTTOM.ordinal()];
            colors[Face.BOTTOM.ordinal()] = colors[Face.RIGHT.ordinal()];
            colors[Face.RIGHT.ordinal()] = color;
        }
    }
}
