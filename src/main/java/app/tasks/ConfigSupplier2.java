/*
 * Function0 built like ConfigSupplier but calling other factories: kind 0 returns Ol.d(), any
 * other kind GenerationConfig.Internal.b().
 */
package app.tasks;

import com.google.firebase.ai.type.GenerationConfig;
import com.inmobi.media.Ol;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier2 implements Function0 {
    public final int kind;

    public ConfigSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ol.d();
            default:
                return GenerationConfig.Internal.b();
        }
    }
}
