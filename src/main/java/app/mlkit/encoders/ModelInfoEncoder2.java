/*
 * Defines three named field descriptors, modelType, isDownloaded and modelName, for tags 1, 2 and
 * 3. It also provides one shared encoder that writes a zzmj value's fields into an e_2 context
 * under those keys.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;

import app.util.MapUtil;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmj;

import java.io.IOException;
import java.util.HashMap;

import fielddescriptor.c_2;
import fielddescriptor.d_2;
import fielddescriptor.e_2;

public final class ModelInfoEncoder2 implements d_2 {
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();
    /**
     * Each key is a c_2 made from its name and the property map for its tag, and is created once
     * in the static block.
     */
    public static final c_2 MODEL_TYPE_KEY;
    public static final c_2 IS_DOWNLOADED_KEY;
    public static final c_2 MODEL_NAME_KEY;

    static {
        // Each key gets its own new zzay. Its tag is set in a, b_2.a maps builder.a() under
        // zzbc.class, and MapUtil.toProperties turns that HashMap into the c_2's properties; for
        // isDownloaded the tag is 2.
        zzay builder1 = new zzay();
        builder1.a = 1;
        HashMap modelTypeProperties = b_2.a(zzbc.class, builder1.a());
        MODEL_TYPE_KEY = new c_2("modelType", MapUtil.toProperties(modelTypeProperties));
        zzay builder2 = new zzay();
        builder2.a = 2;
        HashMap isDownloadedProperties = b_2.a(zzbc.class, builder2.a());
        IS_DOWNLOADED_KEY = new c_2("isDownloaded", MapUtil.toProperties(isDownloadedProperties));
        zzay builder3 = new zzay();
        builder3.a = 3;
        HashMap modelNameProperties = b_2.a(zzbc.class, builder3.a());
        MODEL_NAME_KEY = new c_2("modelName", MapUtil.toProperties(modelNameProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a zzmj throws ClassCastException here, before anything is written to
        // the context.
        zzmj modelInfo = (zzmj) value;
        e_2 encoderContext = (e_2) context;
        // Writes go to the context in the order of the keys' tags: 1, 2, then 3.
        encoderContext.g(MODEL_TYPE_KEY, modelInfo.a);
        encoderContext.g(IS_DOWNLOADED_KEY, modelInfo.b);
        encoderContext.g(MODEL_NAME_KEY, null);
    }
}
