/*
 * Kotlin Function0 with no arguments whose invoke returns a factory result: kind 0 calls Ol.b(),
 * any other kind GenerationConfig.Internal.a().
 */
package app.tasks;

import com.google.firebase.ai.type.GenerationConfig;
import com.inmobi.media.Ol;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int kind;

    public ConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ol.b();
            default:
                return GenerationConfig.Internal.a();
        }
    }
}
