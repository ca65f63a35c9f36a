/*
 * Encoder singleton for zzkv values; class initialization chains builders through tags 1 and 2,
 * and each built value is wrapped with zzbc.class before the next step.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzkv;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class BoxEncoder
        implements ObjectEncoder {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final BoxEncoder INSTANCE = new BoxEncoder();

    // Protobuf field annotations for tags 1 and 2.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // a is set before a() runs, and the wrapped result seeds the next builder.
        zzay builder2 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder2.a = 2;
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzkv box = (zzkv) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
