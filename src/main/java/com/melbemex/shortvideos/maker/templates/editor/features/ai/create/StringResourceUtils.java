package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

public final class StringResourceUtils {
    /**
     * Opens a group with key on composer, reads resId through resourceComposer, then ends the
     * group.
     */
    public static String stringResourceWithKey(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer resourceComposer, boolean endFlag) {
        composer.startReplaceGroup(key);
        String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, resourceComposer, 0);
        composer.endReplaceGroup();
        return str;
    }
}
