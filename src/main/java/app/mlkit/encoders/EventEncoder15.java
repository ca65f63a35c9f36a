/*
 * Declares a stateless zzbr encoder whose class initializer chains three zzay builders numbered 1
 * to 3. Each builder's a() output is passed through b_2.a with zzbc.class and then nextBuilder to
 * get the next builder. The third output goes to ComposeUtil.finish. The encode method casts its
 * arguments and throws.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbr;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzbr}; encoding always throws a NullPointerException. */
public final class EventEncoder15 implements ObjectEncoder {
    /**
     * Assigned before the static chain runs, since it is declared above it.
     */
    public static final EventEncoder15 INSTANCE = new EventEncoder15();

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
     * A value other than a zzbr fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzbr event = (zzbr) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
