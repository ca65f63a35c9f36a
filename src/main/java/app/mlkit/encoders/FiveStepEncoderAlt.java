/*
 * Implements d_2 for zzll values through one shared INSTANCE. It repeats the five-step static
 * chain: field a takes 1 through 5 in order. Each builder's a() output is combined with zzbc.class
 * by b_2.a, and copyUnmodifiable turns it into the following builder. The fifth output goes to
 * ComposeUtil.freezeMap. encode casts its arguments to zzll and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzll;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class FiveStepEncoderAlt implements d_2 {
    /**
     * Initialized ahead of the static block below, following Java's textual order for static
     * initializers.
     */
    public static final FiveStepEncoderAlt INSTANCE = new FiveStepEncoderAlt();

    // zzbc properties with tags 1 to 5
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Builders 2 to 5 each depend on the previous builder's a() result. The steps cannot be
        // reordered without feeding an earlier builder's output forward.
        zzay builder2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        // The last step passes the fifth builder's result to freezeMap.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder5.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Only zzll objects or null pass this cast; anything else throws ClassCastException.
        zzll value = (zzll) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
