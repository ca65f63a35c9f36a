/*
 * Encodes zzlz values through ObjectEncoder, shared as one INSTANCE. On class load a static chain
 * takes the numbers 1 to 6 in turn, sending builder.a() with zzbc.class through b_2.a and then
 * through copyUnmodifiable, except for 6, which goes to freezeMap. encode expects a zzlz and an
 * ObjectEncoderContext.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlz;

import java.io.IOException;

public final class EncoderOscar implements ObjectEncoder {
    /**
     * Exists before the static block runs, since static initializers follow source order.
     */
    public static final EncoderOscar INSTANCE = new EncoderOscar();

    // Each field number's property is built in turn; the last one goes to ComposeUtil.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // builder is swapped for the returned object, so numbers 2 to 6 land on successive copies.
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 2;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 3;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 4;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 5;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 6;
        // freezeMap's result is dropped; any throw in this block fails class initialization.
        ComposeUtil.freezeMap(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of another type throws ClassCastException; null passes.
        zzlz item = (zzlz) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
