/*
 * Implements d_2 for zzpw values, shared through INSTANCE. Its static block sets one zzay's field
 * a to 1. That builder's a() output, paired with zzbc.class by b_2.a, is handed to
 * ComposeUtil.freezeMap. encode casts its arguments to zzpw and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpw;

import app.dispatch.ComposeUtil;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class OneStepEncoderB2 implements d_2 {
    public static final OneStepEncoderB2 INSTANCE = new OneStepEncoderB2();

    // zzbc property with tag 1
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // Only one step runs here, so no builder is copied before freezeMap is called.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder1.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // A wrong type fails with ClassCastException; null is let through.
        zzpw value = (zzpw) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
