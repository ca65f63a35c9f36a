/*
 * Implements d_2 for zzbs values and shares one object through INSTANCE. The static block links
 * eight zzay builders in a chain. Each builder gets the next number, 1 to 8, in its field a. Its
 * a() result then goes with zzbc.class through b_2.a and ImmutableMapPredicate.copyUnmodifiable to
 * yield the next builder. The last result ends at ComposeUtil.freezeMap. encode casts its two
 * arguments to zzbs and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbs;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class EightStepEncoder implements d_2 {
    /**
     * Java runs static initializers in textual order, so this object is created before the static
     * block below runs.
     */
    public static final EightStepEncoder INSTANCE = new EightStepEncoder();

    // zzbc properties with tags 1 to 8
    static {
        // The first builder comes from the constructor; builders 2 to 8 come from
        // copyUnmodifiable.
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Each builder's field is assigned before that builder's a() is called. Swapping a pair
        // would call a() before the value is stored.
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
        zzay builder7 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder6.a()));
        builder7.a = 7;
        zzay builder8 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, builder7.a()));
        builder8.a = 8;
        // The eighth builder is the last link; the chain ends here rather than producing a ninth
        // builder.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder8.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // A non-zzbs argument throws ClassCastException here; null passes the cast.
        zzbs value = (zzbs) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
