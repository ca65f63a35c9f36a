/*
 * Composable-content lambda for the settings close button; the type field picks the branch, and
 * the one-argument constructor is the one that selects the branch that draws
 * SettingsCloseButton.Content.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public final int type;

    /**
     * The no-argument constructor sets type 1, which sends invoke to the default branch.
     */
    public CloseButtonContent() {
        this.type = 1;
    }

    /**
     * The int is ignored and type is always 0, so new CloseButtonContent(5) still draws the
     * button.
     */
    public CloseButtonContent(int i) {
        this.type = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                SettingsCloseButton.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // return ((q1.o_2.a_2) obj2).a;
                throw new UnsupportedOperationException("waits for q1.o_2: in no file of the build");
        }
    }
}
