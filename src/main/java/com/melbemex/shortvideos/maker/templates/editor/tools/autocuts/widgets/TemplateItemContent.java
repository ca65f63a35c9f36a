/*
 * Lets a recompose scope redraw one MiniTemplateItem by holding the template, its selected flag
 * and its two callbacks. invoke casts the first argument to Composer and replays MiniTemplateItem
 * with those captured values.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.remote.templates.MiniTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The changed argument is never stored. The item call always gets updateChangedFlags(1), and p2 is ignored.
 */
public final class TemplateItemContent implements Function2 {
    public final boolean $isSelected;
    public final MiniTemplate $item;
    public final Function0 $onRecompose;
    public final Function1 $onSelect;

    /**
     * The values are fixed at construction, and isSelected is final, so a change in selection
     * needs a new instance.
     */
    public TemplateItemContent(MiniTemplate item, boolean isSelected, Function1 onSelect, Function0 onRecompose, int changed) {
        this.$item = item;
        this.$isSelected = isSelected;
        this.$onSelect = onSelect;
        this.$onRecompose = onRecompose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in MiniTemplateItem's order: item, selected flag, select callback, then
        // recompose callback.
        MiniTemplateCardKt.MiniTemplateItem(this.$item, this.$isSelected, this.$onSelect, this.$onRecompose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
