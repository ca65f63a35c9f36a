/*
 * Offers a static helper that appends an ad format's label and then a suffix to a builder. It also
 * offers a list test delegated to tf1.a.
 */
package app.dispatch;

import com.applovin.mediation.MaxAdFormat;

import java.util.List;

import yads.c03;
import yads.tf1;

public final class FormatLabelFilter implements c03 {
    public static void appendLabel(MaxAdFormat maxAdFormat, StringBuilder sb, String str) {
        sb.append(maxAdFormat.getLabel());
        sb.append(str);
    }

    @Override // yads.c03
    public final boolean a(List list) {
        return tf1.a(list);
    }
}
