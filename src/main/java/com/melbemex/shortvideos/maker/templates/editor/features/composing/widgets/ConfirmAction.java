package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import inapp.ModelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reports the item's name with TRUE to onConfirm. The name is read at each call, not at
 * construction.
 */
public final class ConfirmAction implements Function0 {
    public final Function2 onConfirm;
    public final ModelItem item;

    public ConfirmAction(ModelItem item, Function2 onConfirm) {
        this.onConfirm = onConfirm;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String itemName = item.name;
        Boolean confirmed = Boolean.TRUE;
        onConfirm.invoke(itemName, confirmed);
        return Unit.INSTANCE;
    }
}
