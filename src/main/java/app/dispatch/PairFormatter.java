/*
 * Formats an input as text, with the branch chosen by type. Codes other than 0 start bracketed
 * text for a Span and hand the end and ')' to a helper to finish it.
 */
package app.dispatch;

import app.ads.nativead.NativeAdLoadListener2;

import kotlin.jvm.functions.Function1;

import ranges.Span;

import yads.xj1;

public final class PairFormatter implements Function1 {
    public final int type;

    public PairFormatter(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                return xj1.a(input);
            default:
                Span span = (Span) input;
                // For a span starting at 2, the builder holds "[2, " before the end value and ')'
                // go to the helper.
                StringBuilder sb = new StringBuilder("[");
                sb.append(span.start);
                sb.append(", ");
                return NativeAdLoadListener2.appendIntAndChar(sb, span.end, ')');
        }
    }
}
