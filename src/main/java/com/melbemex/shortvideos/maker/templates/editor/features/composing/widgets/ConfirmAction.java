package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import models.UnsupportedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reports the model's description (the pill's label) with TRUE to onConfirm. It is read at each call, not at
 * construction.
 */
public final class ConfirmAction implements Function0 {
    public final Function2 onConfirm;
    public final UnsupportedModel item;

    public ConfirmAction(UnsupportedModel item, Function2 onConfirm) {
        this.onConfirm = onConfirm;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String itemName = item.getDescription();
        Boolean confirmed = Boolean.TRUE;
        onConfirm.invoke(itemName, confirmed);
        return Unit.INSTANCE;
    }
}
