/*
 * Holds the int constant ZERO_INT, set to 0 in a static initializer.
 */
package app.color;

public final class Defaults {
    public static final int ZERO_INT;

    static {
        ZERO_INT = 0;
        new ThreadLocal();
    }
}
