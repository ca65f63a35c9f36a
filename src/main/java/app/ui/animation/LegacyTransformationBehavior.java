/*
 * Deprecated final subclass that adds nothing to T6.c_2.
 */
package app.ui.animation;

@Deprecated
public final class LegacyTransformationBehavior extends T6.c_2 {
}
