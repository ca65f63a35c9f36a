/*
 * Click callback that binds one string to a one-argument selection function, so a call with no
 * arguments passes that fixed value to onSelect and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FpsToggleClick implements Function0 {
    public final Function1 onSelect;
    public final String value;

    /**
     * Each instance holds one value; built with "x", every invoke passes "x".
     */
    public FpsToggleClick(Function1 function1, String str) {
        this.onSelect = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(this.value);
        return Unit.INSTANCE;
    }
}
