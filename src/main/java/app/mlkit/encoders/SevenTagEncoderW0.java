/*
 * Builds a chain of property maps for tags 1 through 7 once, when the class loads, and exposes one
 * shared encoder for a zzmg value and an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmg;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class SevenTagEncoderW0 implements d_2 {
    public static final SevenTagEncoderW0 INSTANCE = new SevenTagEncoderW0();

    static {
        // Each step sets a to the tag, maps builder.a() under zzbc.class via b_2.a, and hands that
        // map to ImmutableMapPredicate.nextTag. Its result is the builder for the next tag, so
        // step 3 yields builder4 for tag 4. The map for tag 7 goes to ComposeUtil.finish instead.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        zzay builder6 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder5.a()));
        builder6.a = 6;
        zzay builder7 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder6.a()));
        builder7.a = 7;
        ComposeUtil.finish(b_2.a(zzbc.class, builder7.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzmg message = (zzmg) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
