/*
 * Implements d_2 for zznx values through one shared INSTANCE. The static block chains six zzay
 * builders, with field a set to 1 through 6. Each builder's a() result is combined with zzbc.class
 * by b_2.a. copyUnmodifiable turns that into the next builder. The sixth result reaches
 * ComposeUtil.freezeMap. encode casts its arguments to zznx and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznx;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class SixStepEncoder implements d_2 {
    /**
     * This object exists before the static block executes, because Java runs static initializers
     * in source order.
     */
    public static final SixStepEncoder INSTANCE = new SixStepEncoder();

    // zzbc properties with tags 1 to 6
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Builders 2 through 6 each come from the previous builder's a(). Each field assignment
        // must precede that same builder's a() call.
        zzay builder2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        zzay builder6 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder5.a()));
        builder6.a = 6;
        // After six steps, the final result goes to freezeMap.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder6.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Any non-zznx argument raises ClassCastException here; null passes the cast.
        zznx value = (zznx) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
