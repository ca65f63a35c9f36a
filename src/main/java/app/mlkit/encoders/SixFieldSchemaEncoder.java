/*
 * Shares one encoder for zzpn values; loading the class first creates it, then pushes the numbers
 * 1 to 6, in order, through b_2.a with zzbc.class. Each step sets a zzay's number, passes that
 * zzay's a() result to b_2.a, and hands the outcome to ImmutableMapPredicate.nextBuilder, which
 * returns the zzay for the following number.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpn;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class SixFieldSchemaEncoder implements ObjectEncoder {
    /**
     * The class holds no instance state, so this one object can serve every caller.
     */
    public static final SixFieldSchemaEncoder instance = new SixFieldSchemaEncoder();

    static {
        // Field numbers 1 to 6, each wrapped as a zzbc property.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        zzay builder6 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder5.a()));
        builder6.a = 6;
        // The sixth result goes to ComposeUtil.consume rather than nextBuilder, so no seventh zzay
        // is made.
        ComposeUtil.consume(androidx.media3.extractor.b_2.a(zzbc.class, builder6.a()));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value that is not a zzpn, or a target that is not an ObjectEncoderContext,
        // throws ClassCastException here.
        zzpn message = (zzpn) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
