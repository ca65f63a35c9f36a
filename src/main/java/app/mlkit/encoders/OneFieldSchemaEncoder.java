/*
 * Shares one encoder for zznq values; loading the class creates it, then sets 1 on a single zzay
 * and passes that zzay's a() result, with zzbc.class, to b_2.a, whose result goes straight to
 * ComposeUtil.consume.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznq;

import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import java.io.IOException;

public final class OneFieldSchemaEncoder implements ObjectEncoder {
    public static final OneFieldSchemaEncoder instance = new OneFieldSchemaEncoder();

    static {
        // Field number 1, wrapped as a zzbc property.
        zzay builder1 = new zzay();
        builder1.a = 1;
        ComposeUtil.consume(androidx.media3.extractor.b_2.a(zzbc.class, builder1.a()));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value of another type throws ClassCastException here.
        zznq message = (zznq) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
