/*
 * Shares one encoder for zzlb values; loading the class first creates it, then pushes the numbers
 * 1 to 3 through b_2.a with zzbc.class, each zzay coming from ImmutableMapPredicate.nextBuilder
 * applied to the previous step's result, and the third result going to ComposeUtil.consume.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlb;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class ThreeFieldSchemaEncoderB implements ObjectEncoder {
    /**
     * The class holds no instance state, so this one object can serve every caller.
     */
    public static final ThreeFieldSchemaEncoderB instance = new ThreeFieldSchemaEncoderB();

    static {
        // Field numbers 1 to 3, each wrapped as a zzbc property.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        ComposeUtil.consume(androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value that is not a zzlb, or a target of another type, throws
        // ClassCastException here.
        zzlb message = (zzlb) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
