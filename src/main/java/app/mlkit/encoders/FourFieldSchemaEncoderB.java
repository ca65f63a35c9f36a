/*
 * Shares one encoder for zzpo values; loading the class first creates it, then pushes the numbers
 * 1 to 4 through b_2.a with zzbc.class. Each step sets a zzay's number, passes its a() result to
 * b_2.a, and lets ImmutableMapPredicate.nextBuilder produce the next zzay, while the fourth result
 * goes to ComposeUtil.consume.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpo;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class FourFieldSchemaEncoderB implements ObjectEncoder {
    /**
     * The class holds no instance state, so this one object can serve every caller.
     */
    public static final FourFieldSchemaEncoderB instance = new FourFieldSchemaEncoderB();

    static {
        // Field numbers 1 to 4, each wrapped as a zzbc property.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        ComposeUtil.consume(androidx.media3.extractor.b_2.a(zzbc.class, builder4.a()));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value that is not a zzpo, or a target of another type, throws
        // ClassCastException here.
        zzpo message = (zzpo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
