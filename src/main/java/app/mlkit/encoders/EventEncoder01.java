/*
 * Defines a stateless encoder whose static initializer runs once, when the class is first
 * initialized. It walks a chain of zzay builders numbered 1 through 11, with each builder's a()
 * result passed through b_2.a with zzbc.class into ImmutableMapPredicate.nextBuilder to get the
 * next builder. The last step goes to ComposeUtil.finish. The encode method only casts its two
 * arguments before throwing.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoa;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzoa}; encoding always throws a NullPointerException. */
public final class EventEncoder01 implements ObjectEncoder {
    /**
     * Declared above the static block, so it is assigned before the builder chain runs; first
     * access to it starts that chain.
     */
    public static final EventEncoder01 INSTANCE = new EventEncoder01();

    // Chains property builders for field numbers 1 to 11.
    static {
        // Each builder's a field is set before its a() is called; if the two steps were swapped,
        // a() would run before the number was set.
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
        zzay builder7 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder6.a()));
        builder7.a = 8;
        zzay builder8 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder7.a()));
        builder8.a = 9;
        zzay builder9 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder8.a()));
        builder9.a = 10;
        zzay builder10 = ImmutableMapPredicate.nextBuilder(androidx.media3.extractor.b_2.a(zzbc.class, builder9.a()));
        builder10.a = 11;
        // Trace of the tail: builder10 gets 11, its a() result is wrapped by b_2.a, and that value
        // goes to ComposeUtil.finish instead of nextBuilder, so the chain ends after eleven
        // numbers.
        ComposeUtil.finish(androidx.media3.extractor.b_2.a(zzbc.class, builder10.a()));
    }

    /**
     * Casting value to zzoa fails with ClassCastException for any other type, before the context
     * cast is reached.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzoa event = (zzoa) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
