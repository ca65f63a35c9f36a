/*
 * Encodes zzqb values through the shared INSTANCE. The static block sets a zzay field to each
 * value from 1 through 5, building a zzbc-keyed map at each value. Only the value-5 map is handed
 * to ComposeUtil.freezeMap.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqb;

import java.io.IOException;

public final class ModelRunEncoder implements ObjectEncoder {
    public static final ModelRunEncoder INSTANCE = new ModelRunEncoder();

    static {
        // The chain has four copies. b_2.a builds a map from the current builder, and
        // ImmutableMapPredicate.copyUnmodifiable turns that map into the next zzay, which is then
        // set one higher. The values go 1, 2, 3, 4, 5.
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        zzay copyUnmodifiable = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, tagBuilder.a()));
        copyUnmodifiable.a = 2;
        zzay copyUnmodifiable2 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable.a()));
        copyUnmodifiable2.a = 3;
        zzay copyUnmodifiable3 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable2.a()));
        copyUnmodifiable3.a = 4;
        zzay copyUnmodifiable4 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable3.a()));
        copyUnmodifiable4.a = 5;
        ComposeUtil.freezeMap(b_2.a(zzbc.class, copyUnmodifiable4.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzqb fails this cast with a ClassCastException.
        zzqb event = (zzqb) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
