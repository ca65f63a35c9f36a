/*
 * Builds a chain of property maps for tags 1 through 10 once, at class load, and exposes one
 * shared encoder for a zzmf value and an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmf;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class TenTagEncoderU0 implements d_2 {
    public static final TenTagEncoderU0 INSTANCE = new TenTagEncoderU0();

    static {
        // Only builder1 is made with new. Builders 2 to 10 come from
        // ImmutableMapPredicate.nextTag, applied to the previous tag's map, which b_2.a builds
        // from zzbc.class and that builder's a().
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
        zzay builder8 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder7.a()));
        builder8.a = 8;
        zzay builder9 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder8.a()));
        builder9.a = 9;
        zzay builder10 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder9.a()));
        // Tag 10 ends the chain: its map is passed to ComposeUtil.finish rather than nextTag, so
        // no eleventh builder is made.
        builder10.a = 10;
        ComposeUtil.finish(b_2.a(zzbc.class, builder10.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a zzmf throws ClassCastException here; null passes the cast.
        zzmf message = (zzmf) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
