/*
 * Encodes zzqa values through the shared INSTANCE. The static block builds a zzbc-keyed map with a
 * zzay field set to 1, copies that map into a zzay set to 2, and freezes the second map.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqa;

import java.io.IOException;

public final class ModelStatusEncoder implements ObjectEncoder {
    public static final ModelStatusEncoder INSTANCE = new ModelStatusEncoder();

    static {
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        // The copy is taken from the value-1 map before the field is set to 2, so the order of
        // steps decides the final map.
        zzay copyUnmodifiable = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, tagBuilder.a()));
        copyUnmodifiable.a = 2;
        ComposeUtil.freezeMap(b_2.a(zzbc.class, copyUnmodifiable.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzqa fails this cast with a ClassCastException.
        zzqa event = (zzqa) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
