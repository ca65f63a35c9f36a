/*
 * Supplier of default objects chosen by kind: kinds 0 to 2 call factories, 3 returns the
 * ComponentDefaults singleton, 4 a new empty ArrayList, and any other value the result of A1_2.h
 * with false.
 */
package app.dispatch;

import com.inmobi.media.K4_2;

import material.ComponentDefaults;
import material.ComponentTokens;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import yads.im4;

public final class DefaultsFactory implements Function0 {
    public final int kind;

    public DefaultsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> im4.a();
            case 1 -> K4_2.a();
            case 2 -> com.ironsource.U_2.l();
            case 3 -> DefaultsFactory.componentDefaults();
            // A fresh list on every call, so no two callers share one.
            case 4 -> new ArrayList<>();
            default -> androidx.compose.runtime.A1_2.h(Boolean.FALSE);
        };
    }

    private static ComponentDefaults componentDefaults() {
        float size = ComponentTokens.defaultSize;
        return ComponentDefaults.INSTANCE;
    }
}
