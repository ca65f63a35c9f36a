/*
 * Encodes zznz values through the shared INSTANCE. The static block builds a zzbc-keyed map with a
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
import com.google.android.gms.internal.mlkit_common.zznz;

import java.io.IOException;

public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        // The copy is made from the value-1 map, so the value-2 builder depends on this step
        // running first.
        zzay copyUnmodifiable = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, tagBuilder.a()));
        copyUnmodifiable.a = 2;
        ComposeUtil.freezeMap(b_2.a(zzbc.class, copyUnmodifiable.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zznz fails this cast with a ClassCastException.
        zznz event = (zznz) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
