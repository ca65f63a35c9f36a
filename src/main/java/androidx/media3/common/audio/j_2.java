/*
 * getGainFactorAt delegates to DefaultGainProvider.b, and a(prev, curr) returns curr.a(prev.b()).
 */
package androidx.media3.common.audio;

import C0.f_2;

import com.applovin.impl.sdk.p_2;

import e1.p0_2;

public final class j_2 implements DefaultGainProvider.FadeProvider, p0_2 {
    /**
     * The builder's whole content, not just text, is passed to logger.a with the tag as the first
     * argument.
     */
    public static void b(StringBuilder builder, String text, p_2 logger, String tag) {
        builder.append(text);
        logger.a(tag, builder.toString());
    }

    @Override
    public boolean a(f_2 prev, f_2 curr) {
        return curr.a(prev.b());
    }

    @Override
    public float getGainFactorAt(long curr, long total) {
        return DefaultGainProvider.b(curr, total);
    }
}
