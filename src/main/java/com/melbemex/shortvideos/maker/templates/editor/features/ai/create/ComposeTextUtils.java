/*
 * Small static helpers used while building the AI create screens: one concatenates strings, the
 * other clips a Modifier to rounded corners.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import app.compose.ComposeFromJava;
import app.talnedor.processors.ScreenDimensionsKt;

public final class ComposeTextUtils {
    /**
     * Appends onto the caller's builder, so any text already in sb stays in front. For example,
     * "x" already present plus "a", "b", "c" gives "xabc".
     */
    public static String appendThree(String first, String second, StringBuilder sb, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * Despite the name, no padding is added: size is scaled through scaledDpInt and used as the
     * corner size of the clip shape.
     */
    public static Modifier modifierWithPadding(Modifier modifier, androidx.compose.runtime.Composer composer, int size, int changed) {
        return ClipKt.clip(modifier, ComposeFromJava.roundedCornerShape(ScreenDimensionsKt.scaledDpInt(size, composer, changed)));
    }
}
