/*
 * Forwards a stored Context, Uri, Modifier, title and back callback to
 * PreviewSavedVideoScreenKt.showPreviewScreen whenever it is invoked as a composable body.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerContent implements Function2 {
    public final Context context;
    public final Uri uri;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final Function0 onBack;

    public VideoPlayerContent(Context context, Uri uri, androidx.compose.ui.Modifier modifier, String title, Function0 onBack, int i) {
        this.context = context;
        this.uri = uri;
        this.modifier = modifier;
        this.title = title;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final Context localContext = context;
        final Uri localUri = uri;
        final androidx.compose.ui.Modifier localModifier = modifier;
        final String localTitle = title;
        final Function0 localOnBack = onBack;

        // The flags value is the fixed 385 (384 | 1) on every call, whatever the caller passes;
        // that argument is only cast, so null or a non-Integer throws first.
        PreviewSavedVideoScreenKt.showPreviewScreen(localContext, localUri, localModifier, localTitle, localOnBack, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
