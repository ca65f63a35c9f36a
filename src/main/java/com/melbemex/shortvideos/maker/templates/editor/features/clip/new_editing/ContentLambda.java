/*
 * Captures a text, two observable states, a Pair and a nested composable content function. Each
 * time it is invoked with a Composer, it renders ClippingSlidersScreen with them and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function2 content;
    public final Pair pair;
    public final MutableState selectedState;
    public final String text;
    public final MutableState visibleState;

    public ContentLambda(String str, MutableState mutableState, MutableState mutableState2, Pair pair, Function2 function2, int i) {
        this.text = str;
        this.visibleState = mutableState;
        this.selectedState = mutableState2;
        this.pair = pair;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed-flags value is fixed at 25009 whatever Integer is received. The states are
        // passed as the same objects, so the screen works on the instances the caller holds.
        ClippingSlidersScreenKt.ClippingSlidersScreen(this.text, this.visibleState, this.selectedState, this.pair, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(25009));
        return Unit.INSTANCE;
    }
}
