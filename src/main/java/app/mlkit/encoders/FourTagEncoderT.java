/*
 * Builds a chain of property maps for tags 1 to 4 once, when the class loads, and exposes one
 * shared encoder for a zzcm value and an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcm;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class FourTagEncoderT implements d_2 {
    public static final FourTagEncoderT INSTANCE = new FourTagEncoderT();

    static {
        // Each step sets a to the tag, maps builder.a() under zzbc.class with b_2.a, and gets the
        // next builder from ImmutableMapPredicate.nextTag. The map for tag 4 goes to
        // ComposeUtil.finish instead.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        ComposeUtil.finish(b_2.a(zzbc.class, builder4.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzcm message = (zzcm) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
