/*
 * A singleton encoder for zzcw values whose static initializer runs once, on first use of the
 * class, and registers one zzay.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcw;
import java.io.IOException;

public final class CwEncoder implements n8.d_2 {
    public static final CwEncoder INSTANCE = new CwEncoder();

    static {
        // With a single step, the zzay numbered 1 goes straight to ComposeUtil.register with no
        // ImmutableMapPredicate.add call.
        zzay first = new zzay();
        first.a = 1;
        ComposeUtil.register(androidx.media3.extractor.b_2.a(zzbc.class, first.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzcw data = (zzcw) value;
        n8.e_2 ctx = (n8.e_2) context;

        throw null;
    }
}
