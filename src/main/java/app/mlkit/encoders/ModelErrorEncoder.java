/*
 * Encodes zzlp values through the shared INSTANCE. Class loading sets a fresh zzay field to 1,
 * builds a zzbc-keyed map from it with b_2.a and passes that map to ComposeUtil.freezeMap.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import app.dispatch.ComposeUtil;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlp;

import java.io.IOException;

public final class ModelErrorEncoder implements ObjectEncoder {
    public static final ModelErrorEncoder INSTANCE = new ModelErrorEncoder();

    static {
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        ComposeUtil.freezeMap(b_2.a(zzbc.class, tagBuilder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzlp fails this cast with a ClassCastException.
        zzlp event = (zzlp) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
