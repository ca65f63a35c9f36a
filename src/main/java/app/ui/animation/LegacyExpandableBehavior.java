/*
 * Deprecated final subclass that adds nothing to U6.a_2.
 */
package app.ui.animation;

@Deprecated
public final class LegacyExpandableBehavior extends U6.a_2 {
}
