/*
 * Forwards a stored Uri, title and flag value to ExportScreenKt.showExportOptions whenever it is
 * invoked as a composable body.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriTitlePreviewRenderer implements Function2 {
    public final Uri uri;
    public final String title;
    public final int changedFlags;

    public UriTitlePreviewRenderer(Uri uri, String title, int changedFlags) {
        this.uri = uri;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final Uri localUri = uri;
        final String localTitle = title;
        // The flags come from the constructor, so an instance reports the same value on every
        // invoke; the second argument is only cast, throwing on null or a non-Integer.
        final int localChangedFlags = changedFlags;

        // The low bit is always set before updateChangedFlags, so changedFlags 4 is passed as 5 and 0 as 1.
        ExportScreenKt.showExportOptions(localUri, localTitle, composer, RecomposeScopeImplKt.updateChangedFlags(localChangedFlags | 1));
        return Unit.INSTANCE;
    }
}
