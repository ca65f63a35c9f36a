/*
 * Function0 that builds kotlinx.serialization serializers by kind: kind 1 makes a serializer for
 * lists of strings, and kind 2 makes a JSON map serializer whose values are ParamRangeModel.
 */
package app.dispatch;

/** Zero-argument supplier; what it builds depends on kind. */
public final class SupplierThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SupplierThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                // result = yads.am2.f();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
                // break;
            case 1:
                kotlinx.serialization.internal.StringSerializer lengthPrefix = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                // ArrayListSerializer takes StringSerializer as its element serializer, so the
                // result handles List<String>; every call builds a fresh instance.
                result = new kotlinx.serialization.internal.ArrayListSerializer<>(lengthPrefix);
                break;
            case 2:
        {
            kotlinx.serialization.internal.StringSerializer unusedPrefix = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            // The value serializer comes from ParamRangeModel's companion serializer(), so map
            // values are encoded as ParamRangeModel objects.
            kotlinx.serialization.KSerializer<editor.models.ParamRangeModel> kSerializer = editor.models.ParamRangeModel.Companion.serializer();
            result = new editor.models.JsonMapSerializer<>(kSerializer);
            break;
        }
            default:
                // result = com.ironsource.b3_2.d();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
                // break;
        }
        return result;
    }
}
