/*
 * Adapts a two-argument function into a raw Comparator: compare hands both objects to the function
 * and returns the int value of the Number it yields.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import java.util.Comparator;

public final class AutoCutComparator implements Comparator {
    public final AutoCutSortKeyFunction $sortKeyFunction;

    public AutoCutComparator(AutoCutSortKeyFunction autoCutSortKeyFunction) {
        this.$sortKeyFunction = autoCutSortKeyFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A result that is not a Number throws ClassCastException here.
        return ((Number) this.$sortKeyFunction.invoke(obj, obj2)).intValue();
    }
}
