/*
 * Zero-argument callback that, when run, reads the bound item's key and passes that string to the
 * stored one-argument handler, returning Unit; the key is fetched from the item on every call
 * rather than at construction.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavItemSelectAction implements Function0 {
    public final Function1 onSelect;
    public final NavItemState item;

    public NavItemSelectAction(NavItemState item, Function1 onSelect) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String str = this.item.getKey();
        this.onSelect.invoke(str);
        return Unit.INSTANCE;
    }
}
