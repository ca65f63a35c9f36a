/*
 * Encodes zzbz values through the shared INSTANCE. The static block sets a zzay field to 1, 2 and
 * 3 in turn, building a zzbc-keyed map at each value, and freezes the value-3 map.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbz;

import java.io.IOException;

public final class ModelVersionEncoder implements ObjectEncoder {
    public static final ModelVersionEncoder INSTANCE = new ModelVersionEncoder();

    static {
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        // Each copyUnmodifiable call reads the map built one step earlier: the value-1 map yields
        // the value-2 builder, and that builder's map yields the value-3 builder.
        zzay copyUnmodifiable = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, tagBuilder.a()));
        copyUnmodifiable.a = 2;
        zzay copyUnmodifiable2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable.a()));
        copyUnmodifiable2.a = 3;
        ComposeUtil.freezeMap(b_2.a(zzbc.class, copyUnmodifiable2.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzbz fails this cast with a ClassCastException.
        zzbz event = (zzbz) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
