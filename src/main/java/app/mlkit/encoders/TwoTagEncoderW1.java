/*
 * Builds a two-tag chain of property maps when the class loads, and exposes one shared encoder for
 * a zzow value with an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzow;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class TwoTagEncoderW1 implements d_2 {
    public static final TwoTagEncoderW1 INSTANCE = new TwoTagEncoderW1();

    static {
        // For tag 1, b_2.a maps builder1.a() under zzbc.class, and nextTag of that map yields
        // builder2, which then gets tag 2. Tag 2's map ends the chain in ComposeUtil.finish.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        ComposeUtil.finish(b_2.a(zzbc.class, builder2.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzow message = (zzow) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
