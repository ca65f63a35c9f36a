/*
 * Encodes zzrk values through ObjectEncoder, shared as one INSTANCE. Class loading runs a static
 * chain over the numbers 1 and 2, and encode expects a zzrk and an ObjectEncoderContext.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzrk;

import java.io.IOException;

public final class EncoderMike implements ObjectEncoder {
    public static final EncoderMike INSTANCE = new EncoderMike();

    // Each field number's property is built in turn; the last one goes to ComposeUtil.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // builder is replaced by copyUnmodifiable's return value before number 2 is set.
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 2;
        // Number 2 goes to freezeMap, and its result is not kept.
        ComposeUtil.freezeMap(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Wrong argument types throw ClassCastException.
        zzrk item = (zzrk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
