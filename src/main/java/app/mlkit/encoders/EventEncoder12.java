/*
 * Declares a stateless zzlh encoder whose static initializer numbers two zzay builders 1 and 2,
 * once, at class initialization. The first builder's a() result reaches the second through b_2.a
 * and nextBuilder. The second result goes to ComposeUtil.finish. The encode method casts its
 * arguments and throws.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlh;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzlh}; encoding always throws a NullPointerException. */
public final class EventEncoder12 implements ObjectEncoder {
    /**
     * Assigned before the static block runs, since it is declared first.
     */
    public static final EventEncoder12 INSTANCE = new EventEncoder12();

    // Chains property builders for field numbers 1 and 2.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        zzay builder1 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder1.a = 2;
        // builder1 holds 2, and its wrapped a() result ends the chain.
        ComposeUtil.finish(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
    }

    /**
     * A value that is not a zzlh fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzlh event = (zzlh) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
