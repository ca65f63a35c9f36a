/*
 * Encoder singleton for zznm values; class loading builds tags 1 and 2 through two linked zzay
 * builders and passes the last to ComposeUtil.finish.
 */
package app.mlkit.encoders;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznm;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class FeatureEncoder
        implements ObjectEncoder {
    /**
     * Single shared instance, set before the static block below executes.
     */
    public static final FeatureEncoder INSTANCE = new FeatureEncoder();

    // Protobuf field annotations for tags 1 and 2.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // The first builder's a() result, wrapped with zzbc.class, is what produces the second
        // builder.
        zzay builder2 = ImmutableMapPredicate.nextBuilder(
                androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
        builder2.a = 2;
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder2.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a zznm, else ClassCastException.
        zznm feature = (zznm) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
