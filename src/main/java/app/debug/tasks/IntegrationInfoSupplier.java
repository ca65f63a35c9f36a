/*
 * Supplies a value on demand from one target, picked by kind: kind 0 parses a
 * DirectVideoExporter's headers through HeaderDirectives.PARSER, and any other kind returns
 * IntegrationInspectorActivity.h for an activity target. The target must match the kind, or the
 * cast fails.
 */
package app.debug.tasks;

import app.http.HeaderDirectives;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function0;

public final class IntegrationInfoSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public IntegrationInfoSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HeaderDirectives.PARSER.parse(((DirectVideoExporter) this.target).headers);
            default:
                return IntegrationInspectorActivity.h((IntegrationInspectorActivity) this.target);
        }
    }
}
