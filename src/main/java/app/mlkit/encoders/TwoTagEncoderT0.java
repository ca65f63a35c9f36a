/*
 * Builds a two-step chain of tag property maps once at class load, and exposes one shared encoder
 * for a zzme value and an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzme;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class TwoTagEncoderT0 implements d_2 {
    public static final TwoTagEncoderT0 INSTANCE = new TwoTagEncoderT0();

    static {
        // builder1 carries tag 1 and its map produces builder2 through nextTag. builder2 carries
        // tag 2, and its map, the last one, goes to ComposeUtil.finish instead.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        ComposeUtil.finish(b_2.a(zzbc.class, builder2.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzme message = (zzme) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
