/*
 * Implements d_2 for zzlk values behind a single shared INSTANCE. The static block chains five
 * zzay builders, setting field a to 1 through 5 in turn. Each builder's a() result, paired with
 * zzbc.class via b_2.a, becomes the next builder through copyUnmodifiable. The fifth result goes
 * to ComposeUtil.freezeMap. encode casts its arguments to zzlk and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlk;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class FiveStepEncoder implements d_2 {
    /**
     * Assigned before the static block runs, because static initializers execute top to bottom.
     */
    public static final FiveStepEncoder INSTANCE = new FiveStepEncoder();

    // zzbc properties with tags 1 to 5
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Every step reads the builder configured on the line above. Set field a before calling
        // a() on that same builder.
        zzay builder2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        // The chain stops after the fifth builder and hands its result to freezeMap.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder5.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Wrong argument types fail here with ClassCastException; null is accepted by the cast.
        zzlk value = (zzlk) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
