/*
 * Holds static helpers that parse a regex group as an int and forward an exception message. As a
 * predicate, it tests unboxed Long values through i41.c.
 */
package app.dispatch;

import java.util.regex.Matcher;

import yads.i41;
import yads.z95;

public final class MatcherParser implements z95 {
    public static int parseGroupInt(Matcher matcher, int group, int radix) {
        String matched = matcher.group(group);
        // A group that did not take part in the match yields null, which throws
        // NullPointerException here. For example, "ff" with radix 16 parses to 255.
        matched.getClass();
        return Integer.parseInt(matched, radix);
    }

    public static StringBuilder buildErrorMessage(Throwable ex, com.mbridge.msdk.video.bt.component.a_2 reporter, Object x2, String tag) {
        reporter.a(x2, ex.getMessage());
        return new StringBuilder(tag);
    }

    @Override
    public boolean a(Object value) {
        return i41.c(((Long) value).longValue());
    }
}
