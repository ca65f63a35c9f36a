/*
 * Provides one shared d_2 implementation that encodes a zzqk value into an e_2 context. Class
 * initialization runs a static chain of five zzay steps numbered 1 to 5, each fed to the next
 * through b_2.a and nextBuilder, and ends by calling ComposeUtil.accept.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqk;

import fielddescriptor.d_2;
import fielddescriptor.e_2;

import java.io.IOException;

public final class FiveStepEncoderC implements d_2 {
    /**
     * This instance is created before the static block, because Java runs static initializers in
     * source order.
     */
    public static final FiveStepEncoderC INSTANCE = new FiveStepEncoderC();
    
    /**
     * The value must be a zzqk and the context an e_2; any other type raises ClassCastException at
     * the cast.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final zzqk value = (zzqk) o;
        final e_2 objectEncoderContext = (e_2) o2;
        throw null;
    }
    
    static {
        // Numbers go 1, 2, 3, 4, 5: each step writes its number into a, then hands
        // b_2.a(zzbc.class, a()) to nextBuilder, whose returned zzay takes the next number.
        final zzay zzay = new zzay();
        zzay.a = 1;
        final zzay zzay2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, zzay.a()));
        zzay2.a = 2;
        final zzay zzay3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, zzay2.a()));
        zzay3.a = 3;
        final zzay zzay4 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, zzay3.a()));
        zzay4.a = 4;
        final zzay zzay5 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, zzay4.a()));
        zzay5.a = 5;
        // The fifth result goes to ComposeUtil.accept, which closes the chain.
        ComposeUtil.accept(b_2.a(zzbc.class, zzay5.a()));
    }
}
