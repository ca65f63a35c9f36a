/*
 * An empty final class with no members; it only supplies a type.
 */
package app.dispatch;

public final class EmptyHolder {
}
