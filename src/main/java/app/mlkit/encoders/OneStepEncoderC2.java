/*
 * Implements d_2 for zzpz values behind one shared INSTANCE. The static block gives a single zzay
 * the value 1 in field a. It then sends that builder's a() result, with zzbc.class, through b_2.a
 * to ComposeUtil.freezeMap. encode casts its arguments to zzpz and e_2.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpz;

import app.dispatch.ComposeUtil;

import java.io.IOException;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class OneStepEncoderC2 implements d_2 {
    public static final OneStepEncoderC2 INSTANCE = new OneStepEncoderC2();

    // zzbc property with tag 1
    static {
        zzay builder1 = new zzay();
        builder1.a = 1;
        // This single step skips copyUnmodifiable, since no later builder is derived from it.
        ComposeUtil.freezeMap(b_2.a(zzbc.class, builder1.a()));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Casting a non-zzpz object throws ClassCastException; null passes.
        zzpz value = (zzpz) obj;
        e_2 context = (e_2) objectEncoderContext;
        throw null;
    }
}
