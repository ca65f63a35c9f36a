/*
 * Encoder singleton for zzkt values, with six tags. Its static block walks builders one to six:
 * each gets its number in a, is built with a(), is wrapped with zzbc.class and is turned into the
 * next builder; the sixth is passed to ComposeUtil.finish.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzkt;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class ImageEncoder
        implements ObjectEncoder {
    /**
     * Assigned before the block below, since static initializers run top to bottom.
     */
    public static final ImageEncoder INSTANCE = new ImageEncoder();

    // Protobuf field annotations for tags 1 to 6.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        zzay builder4 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder3.a()));
        builder4.a = 4;
        zzay builder5 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder4.a()));
        builder5.a = 5;
        // The sixth builder is the last one; only its wrapped result reaches ComposeUtil.finish.
        zzay builder6 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder5.a()));
        builder6.a = 6;
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder6.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casts fail with ClassCastException unless obj is a zzkt.
        zzkt image = (zzkt) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
