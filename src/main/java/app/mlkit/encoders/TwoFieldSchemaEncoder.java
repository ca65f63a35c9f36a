/*
 * Shares one encoder for zznr values; loading the class first creates it, then sets 1 on a zzay,
 * passes its a() result with zzbc.class to b_2.a, gets the second zzay from
 * ImmutableMapPredicate.nextBuilder, and sends the result for 2 to ComposeUtil.consume.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznr;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class TwoFieldSchemaEncoder implements ObjectEncoder {
    /**
     * The class holds no instance state, so this one object can serve every caller.
     */
    public static final TwoFieldSchemaEncoder instance = new TwoFieldSchemaEncoder();

    static {
        // Field numbers 1 and 2, each wrapped as a zzbc property.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        ComposeUtil.consume(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value that is not a zznr throws ClassCastException here.
        zznr message = (zznr) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
