/*
 * Implements nu by handing a Bundle to e73.a. On b(true) it loads RuleFeature rules and turns the
 * feature on only when at least one rule loaded. It also has two text helpers: one appends a
 * string, a long and a string, and one underlines a range.
 */
package app.dispatch;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import app.features.RuleFeature;
import belvera.ErrorTracker;
import yads.e73;
import yads.nu;
import yads.ou;

public final class SpanBundleParser implements nu, com.facebook.internal.e_2.a_2 {
    /**
     * Returns the builder's whole text, earlier contents included; for example, a builder holding
     * "id=" with ("", 7, ";") yields "id=7;".
     */
    public static String appendAll(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
        return sb.toString();
    }

    public static void underlineRange(SpannableStringBuilder spannableStringBuilder, int i, int i2, int i3) {
        // i and i2 are the start and end, and i3 holds the span flags; an invalid range makes
        // setSpan throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new UnderlineSpan(), i, i2, i3);
    }

    @Override
    public ou a(Bundle bundle) {
        return e73.a(bundle);
    }

    @Override
    public void b(boolean z) {
        if (z) {
            RuleFeature instance = RuleFeature.INSTANCE;
            if (!ErrorTracker.isTracked(RuleFeature.class)) {
                try {
                    RuleFeature.INSTANCE.loadRules();
                    // An empty rule set leaves enabled unchanged. A Throwable from loading goes to
                    // ErrorTracker and is not rethrown.
                    if (!RuleFeature.rules.isEmpty()) {
                        RuleFeature.enabled = true;
                    }
                } catch (Throwable th) {
                    ErrorTracker.reportException(RuleFeature.class, th);
                }
            }
        }
    }
}
