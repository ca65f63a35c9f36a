/*
 * Provides one shared d_2 implementation whose encode method takes a zzqn value and an e_2
 * context. Class initialization numbers one zzay as 1 and passes b_2.a(zzbc.class, a()) to
 * ComposeUtil.accept.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqn;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

import java.io.IOException;

public final class OneStepEncoderD implements d_2 {
    public static final OneStepEncoderD INSTANCE = new OneStepEncoderD();
    
    /**
     * A value that is not a zzqn, or a context that is not an e_2, raises ClassCastException at
     * the cast.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final zzqn value = (zzqn) o;
        final e_2 objectEncoderContext = (e_2) o2;
        throw null;
    }
    
    static {
        // This is the one-step form of the chain: it calls ComposeUtil.accept once and never calls
        // nextBuilder.
        final zzay zzay = new zzay();
        zzay.a = 1;
        ComposeUtil.accept(b_2.a(zzbc.class, zzay.a()));
    }
}
