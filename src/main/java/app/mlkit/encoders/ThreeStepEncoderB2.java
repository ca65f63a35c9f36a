/*
 * Implements d_2 for zzny values through a shared INSTANCE. The static block links three zzay
 * builders and stores 1, 2 and 3 in field a. Each builder's a() output, paired with zzbc.class via
 * b_2.a, becomes the next builder through copyUnmodifiable. The last output goes to
 * ComposeUtil.freezeMap. encode casts its arguments to zzny and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzny;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class ThreeStepEncoderB2 implements d_2 {
    /**
     * Static initializers run top to bottom, so this is set before the block below.
     */
    public static final ThreeStepEncoderB2 INSTANCE = new ThreeStepEncoderB2();

    // zzbc properties with tags 1 to 3
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Steps depend on one another: each consumes the builder configured on the preceding line.
        zzay builder2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        // The chain ends with the third builder, passed to freezeMap.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder3.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // A non-zzny argument fails with ClassCastException; null is accepted.
        zzny value = (zzny) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
