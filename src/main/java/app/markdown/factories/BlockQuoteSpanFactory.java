/*
 * Builds one be.a_2 span from spanProps.a; spanConfig is not read.
 */
package app.markdown.factories;

import Yd.q_2;
import Yd.s_2;

public final class BlockQuoteSpanFactory implements s_2 {
    @Override
    public final Object getSpans(Yd.f_2 spanProps, q_2 spanConfig) {
        return new be.a_2(spanProps.a);
    }
}
