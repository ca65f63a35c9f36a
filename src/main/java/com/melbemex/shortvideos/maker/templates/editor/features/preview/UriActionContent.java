/*
 * Forwards a stored Uri and click callback to VideoPreviewContentKt.VideoPreviewContent whenever
 * it is invoked as a composable body.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriActionContent implements Function2 {
    public final Uri uri;
    public final Function0 onClick;
    public final int changedFlags;

    public UriActionContent(Uri uri, Function0 onClick, int changedFlags) {
        this.uri = uri;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();

        final Uri uri = this.uri;

        final Function0 onClick = this.onClick;

        final int flags = this.changedFlags;
        // The stored changedFlags, not the second argument, is used, with its low bit forced on
        // before R0_2.a: 6 becomes 7, 0 becomes 1. Unboxing the argument still throws on null.
        VideoPreviewContentKt.VideoPreviewContent(uri, onClick, (Composer) o, R0_2.a(flags | 1));
        return Unit.INSTANCE;
    }
}
