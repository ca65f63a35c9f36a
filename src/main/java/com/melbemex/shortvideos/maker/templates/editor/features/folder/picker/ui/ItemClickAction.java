/*
 * Click callback bound to one list position: invoke reads the element at index and passes it to
 * onItemClick.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final List items;
    public final int index;

    public ItemClickAction(List items, int index, Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The element is fetched at click time, not at construction, so later changes to the list
        // are seen, and an index past the end throws IndexOutOfBoundsException.
        Object item = this.items.get(this.index);
        this.onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
}
