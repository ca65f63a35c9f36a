/*
 * A singleton encoder for zzpc values; its static initializer runs once, on first use of the
 * class, and builds a chain of five numbered zzay objects before INSTANCE can be used.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpc;
import java.io.IOException;

public final class PcEncoder implements n8.d_2 {
    public static final PcEncoder INSTANCE = new PcEncoder();

    static {
        // Each zzay is numbered before a() is called on it, and that result goes through b_2.a
        // with zzbc.class into ImmutableMapPredicate.add, which returns the next zzay; the steps
        // numbered 1 to 4 chain this way and the one numbered 5 goes to ComposeUtil.register.
        zzay first = new zzay();
        first.a = 1;
        zzay second = ImmutableMapPredicate.add(androidx.media3.extractor.b_2.a(zzbc.class, first.a()));
        second.a = 2;
        zzay third = ImmutableMapPredicate.add(androidx.media3.extractor.b_2.a(zzbc.class, second.a()));
        third.a = 3;
        zzay fourth = ImmutableMapPredicate.add(androidx.media3.extractor.b_2.a(zzbc.class, third.a()));
        fourth.a = 4;
        zzay fifth = ImmutableMapPredicate.add(androidx.media3.extractor.b_2.a(zzbc.class, fourth.a()));
        fifth.a = 5;
        ComposeUtil.register(androidx.media3.extractor.b_2.a(zzbc.class, fifth.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzpc data = (zzpc) value;
        n8.e_2 ctx = (n8.e_2) context;

        throw null;
    }
}
