package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

public final class StringResourceUtils {
    /**
     * Opens a group with key on composer, reads resId through resourceComposer, then calls
     * X(endFlag).
     */
    public static String stringResourceWithKey(androidx.compose.runtime.p_2 composer, int key, int resId, androidx.compose.runtime.p_2 resourceComposer, boolean endFlag) {
        composer.p(key);
        String str = Z0.d_2.b(resourceComposer, resId);
        composer.X(endFlag);
        return str;
    }
}
