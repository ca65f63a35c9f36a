/*
 * Encodes zzrc values through the shared INSTANCE. The static block builds the longest chain among
 * these encoders, with a zzay field set to each value from 1 through 11. Each value produces a
 * zzbc-keyed map through b_2.a, and only the value-11 map reaches ComposeUtil.freezeMap.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzrc;

import java.io.IOException;

public final class ModelLoadEncoder implements ObjectEncoder {
    public static final ModelLoadEncoder INSTANCE = new ModelLoadEncoder();

    static {
        // The chain works like this. b_2.a builds a map from the current builder.
        // ImmutableMapPredicate.copyUnmodifiable turns that map into a fresh zzay, and the new
        // zzay gets the next value. Starting from 1, ten copies reach 11. Inserting or dropping a
        // step changes the value that the final map is built from.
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
        zzay copyUnmodifiable5 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable4.a()));
        copyUnmodifiable5.a = 6;
        zzay copyUnmodifiable6 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable5.a()));
        copyUnmodifiable6.a = 7;
        zzay copyUnmodifiable7 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable6.a()));
        copyUnmodifiable7.a = 8;
        zzay copyUnmodifiable8 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable7.a()));
        copyUnmodifiable8.a = 9;
        zzay copyUnmodifiable9 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable8.a()));
        copyUnmodifiable9.a = 10;
        zzay copyUnmodifiable10 = ImmutableMapPredicate.copyUnmodifiable(b_2.a(zzbc.class, copyUnmodifiable9.a()));
        copyUnmodifiable10.a = 11;
        // The map built from value 11 is the only one passed to freezeMap. Every earlier map is
        // used only as input to the next copy.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, copyUnmodifiable10.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzrc fails this cast with a ClassCastException.
        zzrc event = (zzrc) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
