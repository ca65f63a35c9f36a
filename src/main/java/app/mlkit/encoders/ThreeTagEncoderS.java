/*
 * Builds a chain of property maps for tags 1, 2 and 3 when the class loads, and exposes one shared
 * encoder for a zzcn value with an e_2 context.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ImmutableMapPredicate;
import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcn;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class ThreeTagEncoderS implements d_2 {
    public static final ThreeTagEncoderS INSTANCE = new ThreeTagEncoderS();

    static {
        // Each tag is set in a before its map is made with b_2.a. nextTag turns tag 1's map into
        // builder2 and tag 2's map into builder3, and tag 3's map goes to ComposeUtil.finish.
        zzay builder1 = new zzay();
        builder1.a = 1;
        zzay builder2 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder1.a()));
        builder2.a = 2;
        zzay builder3 = ImmutableMapPredicate.nextTag(b_2.a(zzbc.class, builder2.a()));
        builder3.a = 3;
        ComposeUtil.finish(b_2.a(zzbc.class, builder3.a()));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzcn message = (zzcn) value;
        e_2 encoderContext = (e_2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
