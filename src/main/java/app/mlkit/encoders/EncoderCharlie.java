/*
 * Encodes zzlw values through ObjectEncoder, shared as one INSTANCE. On class load a static chain
 * walks the numbers 1 to 14 in order. Each number is set on builder, then builder.a() goes with
 * zzbc.class into b_2.a, and the result feeds copyUnmodifiable, whose return value becomes the
 * next builder. encode expects a zzlw and an ObjectEncoderContext.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlw;

import java.io.IOException;

public final class EncoderCharlie implements ObjectEncoder {
    /**
     * Created before the static block below runs, since static initializers run in source order.
     */
    public static final EncoderCharlie INSTANCE = new EncoderCharlie();

    // Each field number's property is built in turn; the last one goes to ComposeUtil.
    static {
        // The numbers rise from 1 to 14 with no gaps, so a new number needs its own set-and-copy
        // pair placed before the freezeMap step.
        zzay builder = new zzay();
        builder.a = 1;
        // From here on builder is whatever copyUnmodifiable returned, not the object made on the
        // line above.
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
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 7;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 8;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 9;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 10;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 11;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 12;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 13;
        builder = ImmutableMapPredicate.copyUnmodifiable(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder.a = 14;
        // Only number 14 skips copyUnmodifiable, and its b_2.a result goes to freezeMap, whose
        // return value is dropped. If any call in the chain throws, class initialization fails
        // with ExceptionInInitializerError.
        ComposeUtil.freezeMap(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of the wrong type throws ClassCastException; null passes the cast.
        zzlw item = (zzlw) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
