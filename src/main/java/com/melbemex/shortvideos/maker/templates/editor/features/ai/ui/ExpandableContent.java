/*
 * Captures the arguments of a MiniTemplateCard call and replays them when invoked with a Composer,
 * then returns Unit. The card gets the template, the two flags, the elevation and the content
 * lambda in the order the constructor took them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.remote.templates.MiniTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableContent implements Function2 {
    public final MiniTemplate $translateX;
    public final boolean $onSelect;
    public final boolean $template;
    public final float $elevation;
    public final Function2 $elevationDp;
    public final int $changed;

    public ExpandableContent(MiniTemplate miniTemplate, boolean selected, boolean expanded, float elevation, Function2 content, int changed) {
        this.$translateX = miniTemplate;
        this.$onSelect = selected;
        this.$template = expanded;
        this.$elevation = elevation;
        this.$elevationDp = content;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before converting them: 4 becomes 5, and 5 stays
        // 5. The trailing 0 goes to the card as its last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        MiniTemplateCardKt.MiniTemplateCard(
                this.$translateX,
                this.$onSelect,
                this.$template,
                this.$elevation,
                this.$elevationDp,
                it,
                changed,
                0
        );
        return Unit.INSTANCE;
    }
}
