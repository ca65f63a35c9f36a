/*
 * Builds a LinkSpan from spanProps.a, the value Zd.q_2.e reads from spanConfig, and spanProps.d,
 * in that argument order.
 */
package app.markdown.factories;

import Yd.q_2;
import Yd.s_2;

import Zd.r_2;

import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanFactory implements s_2 {
    @Override
    public final Object getSpans(Yd.f_2 spanProps, q_2 spanConfig) {
        r_2 spanState = spanProps.a;
        return new LinkSpan(spanState, Zd.q_2.e.a(spanConfig), spanProps.d);
    }
}
