/*
 * Supplies a value picked by the kind fixed at construction: kind 0 yields Boolean.FALSE, kind 1
 * returns Schema.InternalJsonNullable.a(), and every other kind returns
 * IronSourceThreadManager.o().
 */
package app.ui.theme;

import androidx.compose.runtime.M1_2;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.jvm.functions.Function0;

public final class FalseDefaultSupplier implements Function0 {
public final int kind;

public FalseDefaultSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                M1_2 local = ContentProvider.LocalContentFlag;
                return Boolean.FALSE;
            case 1:
                return Schema.InternalJsonNullable.a();
            default:
                return IronSourceThreadManager.o();
        }
    }
}
