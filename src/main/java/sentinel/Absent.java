/*
 * An Option implementation with one shared ABSENT instance. It also has a shared MARKER object of
 * the empty nested AbsentMarker class.
 */
package sentinel;

public final class Absent<R> implements Option<R> {
    public static final Absent<?> ABSENT = new Absent<>();
    public static final AbsentMarker MARKER = new AbsentMarker();

    public static final class AbsentMarker<R> {
    }
}
