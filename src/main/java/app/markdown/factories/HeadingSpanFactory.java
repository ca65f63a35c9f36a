/*
 * Builds a be.f_2 span from spanProps.a and the integer that Zd.q_2.d reads from spanConfig.
 */
package app.markdown.factories;

import Yd.q_2;
import Yd.s_2;

public final class HeadingSpanFactory implements s_2 {
    @Override
    public final Object getSpans(Yd.f_2 spanProps, q_2 spanConfig) {
        return new be.f_2(spanProps.a, Zd.q_2.d.a(spanConfig).intValue());
    }
}
