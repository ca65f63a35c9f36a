/*
 * Encodes zzok values through ObjectEncoder, shared as one INSTANCE. Class loading runs a static
 * chain over the numbers 1 to 3, and encode expects a zzok and an ObjectEncoderContext.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzok;

import java.io.IOException;

public final class EncoderHotel implements ObjectEncoder {
    public static final EncoderHotel INSTANCE = new EncoderHotel();

    // Each field number's property is built in turn; the last one goes to ComposeUtil.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // What copyUnmodifiable returns replaces builder, so number 2 is set on that object.
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 2;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 3;
        // Number 3 skips the copy and goes to freezeMap, whose result is not kept.
        ComposeUtil.freezeMap(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Mismatched argument types throw ClassCastException here.
        zzok item = (zzok) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
