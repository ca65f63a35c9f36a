/*
 * Picks a bullet or an ordered list-item span from the list type that Zd.q_2.a reads from
 * spanConfig.
 */
package app.markdown.factories;

import Yd.q_2;
import Yd.s_2;

import Zd.r_2;

public final class ListItemSpanFactory implements s_2 {
    @Override
    public final Object getSpans(Yd.f_2 spanProps, q_2 spanConfig) {
        r_2 spanState = spanProps.a;
        Object listType = Zd.q_2.a.a(spanConfig);
        if (Zd.q_2.a_2.BULLET == listType) {
            return new be.b_2(spanState, Zd.q_2.b.a(spanConfig).intValue());
        }
        // Any non-BULLET type gets a text marker from the Zd.q_2.c value, so 3 becomes "3."
        // followed by a no-break space.
        String marker = String.valueOf(Zd.q_2.c.a(spanConfig)).concat(".\u00a0");
        return new be.h_2(spanState, marker);
    }
}
