/*
 * Runs, once on class initialization, a chain of seven zzay builders numbered 1 to 7 for the zzbo
 * encoder. Each builder gets its number in a, then its a() result is wrapped with zzbc.class by
 * b_2.a. ImmutableMapPredicate.nextBuilder turns the wrapped value into the next builder. The
 * seventh result goes to ComposeUtil.finish. The encode method casts its arguments and throws.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbo;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzbo}; encoding always throws a NullPointerException. */
public final class EventEncoder11 implements ObjectEncoder {
    /**
     * Assigned before the chain runs by textual order; first access triggers initialization.
     */
    public static final EventEncoder11 INSTANCE = new EventEncoder11();

    // Chains property builders for field numbers 1 to 7.
    static {
        // The number is written into a before a() is called, and the same set-then-call order
        // repeats for every later builder.
        zzay builder = new zzay();
        builder.a = 1;
        zzay builder1 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder1.a = 2;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
        builder2.a = 3;
        zzay builder3 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 4;
        zzay builder4 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
        builder4.a = 5;
        zzay builder5 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder4.a()));
        builder5.a = 6;
        zzay builder6 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder5.a()));
        builder6.a = 7;
        // Trace of the tail: builder6 holds 7, b_2.a wraps its a() result, and ComposeUtil.finish
        // takes it instead of nextBuilder, so the chain ends after seven numbers.
        ComposeUtil.finish(androidx.media3.extractor.b_2.a(zzbc.class, builder6.a()));
    }

    /**
     * A value other than a zzbo fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzbo event = (zzbo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
