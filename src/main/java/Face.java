/**
 * The six sides of a subcube, whose ordinals index its color array.
 */
public enum Face {
    LEFT, RIGHT, BACK, FRONT, BOTTOM, TOP
}
