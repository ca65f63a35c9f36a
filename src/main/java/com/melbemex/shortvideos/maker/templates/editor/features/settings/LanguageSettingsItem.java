package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The int constructor gives type 0, which renders LanguageSettingsScreen.Content. The no-arg
 * constructor gives type 1, which builds a list from its arguments.
 */
public final class LanguageSettingsItem implements Function2 {
    public final int type;

    public LanguageSettingsItem() {
        this.type = 1;
    }

    public LanguageSettingsItem(int i) {
        this.type = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                LanguageSettingsScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Order is fixed: index 0 holds the e1.e0_2.a result built from value.a, and index
                // 1 holds value.b.
                // Object[] objArr = new Object[2];
                // u0.s_2 scope = (u0.s_2) obj;
                // q1.o_2 value = (q1.o_2) obj2;
                // int index = value.a;
                // objArr[0] = e1.e0_2.a(new q1.o_2.a_2(index), k0_2.e, scope);
                // objArr[1] = value.b;
                // return CollectionsKt.arrayListOf(objArr);
                throw new UnsupportedOperationException("waits for q1.o_2: in no file of the build");
        }
    }
}
