/*
 * Declares a stateless zzpv encoder whose static initializer numbers a single zzay builder 1. Its
 * wrapped a() result goes straight to ComposeUtil.finish, so no nextBuilder step is needed. The
 * encode method casts its arguments and throws.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpv;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

/** Encoder for {@link zzpv}; encoding always throws a NullPointerException. */
public final class EventEncoder14 implements ObjectEncoder {
    /**
     * Assigned before the static block runs; first access triggers it.
     */
    public static final EventEncoder14 INSTANCE = new EventEncoder14();

    // Builds the property for field number 1.
    static {
        zzay builder = new zzay();
        builder.a = 1;
        // With only one number, the a() result goes straight from b_2.a to finish.
        ComposeUtil.finish(androidx.media3.extractor.b_2.a(zzbc.class, builder.a()));
    }

    /**
     * A value that is not a zzpv fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzpv event = (zzpv) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
