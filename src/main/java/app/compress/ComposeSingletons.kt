/*
 * Wraps three content objects in v_2 instances, each with a fixed integer key and false.
 */
package app.compress

import r0.v_2

val clearButtonContent: v_2 = v_2(1382642763, FirstTextButtonContent(), false)

val cropDoneButtonContent: v_2 = v_2(1082187588, SecondTextButtonContent(), false)

val iconOverlayContent: v_2 = v_2(-989577429, AnimatedVisibilityContent(0), false)
