/*
 * Writes the three named fields of a zzlo into an ObjectEncoderContext. The static block builds
 * one FieldDescriptor per field, each from its own zzay set to 1, 2 or 3. encode then adds the
 * fields in the order modelType, isSuccessful, modelName.
 */
package app.mlkit.encoders;

import androidx.media3.extractor.b_2;
import fielddescriptor.FieldDescriptor;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;
import util.PropertyMaps;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlo;

import java.io.IOException;
import java.util.HashMap;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    /**
     * The three descriptors are assigned in the static block. Class initialization therefore
     * finishes them before encode can be called on INSTANCE.
     */
    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_SUCCESSFUL;
    public static final FieldDescriptor MODEL_NAME;

    static {
        // Each descriptor gets a separate builder, so the values do not carry over: modelType gets
        // 1, isSuccessful gets 2 and modelName gets 3. Each map is wrapped by
        // PropertyMaps.unmodifiable.
        zzay tagBuilder = new zzay();
        tagBuilder.a = 1;
        HashMap properties = b_2.a(zzbc.class, tagBuilder.a());
        MODEL_TYPE = new FieldDescriptor("modelType", PropertyMaps.unmodifiable(properties));
        zzay tagBuilder2 = new zzay();
        tagBuilder2.a = 2;
        HashMap properties2 = b_2.a(zzbc.class, tagBuilder2.a());
        IS_SUCCESSFUL = new FieldDescriptor("isSuccessful", PropertyMaps.unmodifiable(properties2));
        zzay tagBuilder3 = new zzay();
        tagBuilder3.a = 3;
        HashMap properties3 = b_2.a(zzbc.class, tagBuilder3.a());
        MODEL_NAME = new FieldDescriptor("modelName", PropertyMaps.unmodifiable(properties3));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzlo event = (zzlo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // modelType takes zzlo field a and isSuccessful takes field b.
        context.add(MODEL_TYPE, event.a);
        context.add(IS_SUCCESSFUL, event.b);
        // modelName is always added with a null value, whatever the event holds.
        context.add(MODEL_NAME, null);
    }
}
