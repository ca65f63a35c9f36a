/*
 * Encoder singleton for zzph values; with a single tag, its static block builds one zzay and hands
 * it straight to ComposeUtil.finish without any nextBuilder step.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzph;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class LabelEncoder
        implements ObjectEncoder {
    /**
     * Created before the static block runs.
     */
    public static final LabelEncoder INSTANCE = new LabelEncoder();

    // Protobuf field annotation for tag 1.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        ComposeUtil.finish(
                androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-zzph obj makes this cast throw ClassCastException.
        zzph label = (zzph) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
