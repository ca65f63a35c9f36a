/*
 * Encoder singleton for zzku values; at class load it runs three chained zzay builders for tags 1,
 * 2 and 3 and passes the last to ComposeUtil.finish.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzku;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class TextEncoder
        implements ObjectEncoder {
    /**
     * Exists before the static block runs, since it is declared above it.
     */
    public static final TextEncoder INSTANCE = new TextEncoder();

    // Protobuf field annotations for tags 1 to 3.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder2.a = 2;
        // The third builder depends on the second's a() result, so these steps cannot be
        // reordered.
        zzay builder3 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting a non-zzku obj throws ClassCastException.
        zzku text = (zzku) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
