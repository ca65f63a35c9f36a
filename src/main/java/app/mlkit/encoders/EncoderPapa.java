/*
 * Encodes zzom values through ObjectEncoder, shared as one INSTANCE. Class loading runs a single
 * static step for number 1, and encode expects a zzom and an ObjectEncoderContext.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzom;

import java.io.IOException;

public final class EncoderPapa implements ObjectEncoder {
    public static final EncoderPapa INSTANCE = new EncoderPapa();

    // The single field's property is built and handed to ComposeUtil.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // With only one number there is no copyUnmodifiable step; the b_2.a result goes straight
        // to freezeMap and is not kept.
        ComposeUtil.freezeMap(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Wrong argument types throw ClassCastException.
        zzom item = (zzom) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
