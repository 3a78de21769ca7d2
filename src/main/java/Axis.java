/**
 * The two axes along which one layer of the cube can be turned.
 */
public enum Axis {
    X, Y
}
