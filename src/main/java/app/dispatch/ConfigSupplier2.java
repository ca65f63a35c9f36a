/*
 * Returns one of four fixed objects, chosen by the kind given at construction. Kinds 0, 1 and 2
 * each return the result of a static no-argument call, and any other kind returns the static field
 * d0.F_2.a.
 */
package app.dispatch;

import com.google.firebase.ai.type.GenerationConfig;

import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ConfigSupplier2 implements Function0 {
    public final int kind;

    public ConfigSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 2, such as 3 or -1, falls to the default branch.
        switch (this.kind) {
            case 0:
                return po0.g();
            case 1:
                return com.inmobi.media.Ol.e();
            case 2:
                return GenerationConfig.Internal.c();
            default:
                // Reading the static field makes sure its class is initialized.
                androidx.compose.runtime.M1_2 ignored = d0.W_2.a;
                return d0.F_2.a;
        }
    }
}
