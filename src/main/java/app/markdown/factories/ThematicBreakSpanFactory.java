/*
 * Returns a new be.e_2 span on each call; neither argument is read.
 */
package app.markdown.factories;

import Yd.q_2;
import Yd.s_2;

public final class ThematicBreakSpanFactory implements s_2 {
    @Override
    public final Object getSpans(Yd.f_2 spanProps, q_2 spanConfig) {
        return new be.e_2();
    }
}
