/*
 * An empty nested holder class with no fields or methods.
 */
package app.layout;

public final class ResourceIds {
    public static final class Placeholder {
    }
}
