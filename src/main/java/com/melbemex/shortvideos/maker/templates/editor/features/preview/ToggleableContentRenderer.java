package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import models.OfferItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the item, enabled flag and content to UnsupportedModelDialog.showUnsupportedDialog. The
 * constructor's trailing int is not stored.
 */
public final class ToggleableContentRenderer implements Function2 {
    public final OfferItem item;
    public final boolean enabled;
    public final Function2 content;

    public ToggleableContentRenderer(OfferItem item, boolean enabled, Function2 content, int i) {
        this.item = item;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The Integer argument is only cast. Its value is not passed on.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        final OfferItem localItem = item;
        final boolean localEnabled = enabled;
        final Function2 localContent = content;

        UnsupportedModelDialog.showUnsupportedDialog(localItem, localEnabled, localContent, composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}
