/*
 * Supplier with no captured target. Kinds 0 to 2 call one of three static factories, and every
 * other kind returns a Compose state built with false.
 */
package app.dispatch;

import com.google.firebase.ai.type.UsageMetadata;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity;

import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;

public final class ProviderSupplier3 implements Function0 {
    public final int kind;

    public ProviderSupplier3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return am2.g();
            case 1:
                return po0.b();
            case 2:
                return UsageMetadata.Internal.c();
            default:
                int i = MainActivity.initialIndex;
                // Built from Boolean.FALSE, so the state starts out false.
                return androidx.compose.runtime.A1_2.h(Boolean.FALSE);
        }
    }
}
