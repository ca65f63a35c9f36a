package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznj;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder for zznj; all callers share the single INSTANCE.
 */
public final class ScoreEncoder
        implements ObjectEncoder {
    public static final ScoreEncoder INSTANCE = new ScoreEncoder();

    // Protobuf field annotations for tags 1 to 4.
    static {
        // Runs once at class load, after INSTANCE is set. Each tag is set before that builder's
        // a() reads it. The four tags must stay unique.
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
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder4.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other type throws ClassCastException; null passes both casts.
        zznj score = (zznj) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
