/*
 * Builds the property map for tag 1 once at class load, and exposes one shared encoder for a zzqp
 * value with an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqp;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class SingleTagEncoderT2 implements d_2 {
    public static final SingleTagEncoderT2 INSTANCE = new SingleTagEncoderT2();

    static {
        // No nextTag step is needed for one tag: the map that b_2.a makes from zzbc.class and
        // builder1.a() is passed directly to ComposeUtil.finish.
        zzay builder1 = new zzay();
        builder1.a = 1;
        ComposeUtil.finish(b_2.a(zzbc.class, builder1.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzqp message = (zzqp) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
