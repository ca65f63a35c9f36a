/*
 * Declares a stateless zzbp encoder. Its static initializer runs once and chains three zzay
 * builders numbered 1 to 3, with each builder's a() result passed through b_2.a and nextBuilder to
 * get the next. The final result goes to ComposeUtil.finish. The encode method casts its arguments
 * and throws.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbp;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzbp}; encoding always throws a NullPointerException. */
public final class EventEncoder07 implements ObjectEncoder {
    /**
     * Assigned before the static chain runs, since it is declared above it.
     */
    public static final EventEncoder07 INSTANCE = new EventEncoder07();

    // Chains property builders for field numbers 1 to 3.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        zzay builder1 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder1.a = 2;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 3;
        // builder2 holds 3, and its wrapped a() result ends the chain instead of producing a
        // fourth builder.
        ComposeUtil.finish(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
    }

    /**
     * A value that is not a zzbp fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzbp event = (zzbp) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
