/*
 * Resolves one of four values from a single owner, picked by kind. Kind 0 reads the exporter's
 * Content-Type header and parses it with NativeAdType.Parser. Kinds 1 and 2 and any other value
 * pass the owner to a static method on its own class. The owner must match the kind, or the cast
 * fails.
 */
package app.debug.tasks;

import app.http.NativeAdType;

import com.inmobi.media.V_2;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import yads.kl2;

public final class LazyResolver implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyResolver(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String b = ((DirectVideoExporter) this.owner).headers.get("Content-Type");
                // A missing Content-Type header yields null and nothing is parsed.
                if (b != null) {
                    Regex pattern = NativeAdType.PATTERN;
                    return NativeAdType.Parser.parse(b);
                }
                return null;
            case 1:
                return IntegrationInspectorActivity.g((IntegrationInspectorActivity) this.owner);
            case 2:
                return kl2.b((kl2) this.owner);
            default:
                return V_2.c((V_2) this.owner);
        }
    }
}
