/*
 * A singleton encoder for zzmt values whose static initializer runs once, on first use of the
 * class, chaining two numbered zzay objects.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmt;
import java.io.IOException;

public final class MtEncoder implements n8.d_2 {
    public static final MtEncoder INSTANCE = new MtEncoder();

    static {
        // The zzay numbered 1 is turned through b_2.a and ImmutableMapPredicate.add into the
        // second one, which is numbered 2 before a() is called and then passed to
        // ComposeUtil.register.
        zzay first = new zzay();
        first.a = 1;
        zzay second = ImmutableMapPredicate.add(androidx.media3.extractor.b_2.a(zzbc.class, first.a()));
        second.a = 2;
        ComposeUtil.register(androidx.media3.extractor.b_2.a(zzbc.class, second.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzmt data = (zzmt) value;
        n8.e_2 ctx = (n8.e_2) context;

        throw null;
    }
}
