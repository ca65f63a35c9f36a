package app.tasks;

import androidx.compose.runtime.MutableState;

import app.compose.PackedValues;

// import com.inmobi.media.r6; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * kind 0 maps a JSONObject through r6.a; any other kind converts a Dimensions value, writes it
 * into the s0_2 and returns Unit.
 */
public final class ResultMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ResultMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // return r6.a((r6) target, (JSONObject) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Each 32-bit half is read as a signed int, widened to float and stored as raw
                // bits, e.g. halves 3 and 4 become 3.0f and 4.0f. The low-half mask stops sign
                // extension overwriting the high half.
                long packed = PackedValues.packedIntSize(obj);
                // Converts the packed pair of ints into a packed pair of floats.
                long converted = (long) Float.floatToRawIntBits((int) (packed >> 32)) << 32
                        | Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL;
                ((MutableState) target).setValue(PackedValues.size(converted));
                return Unit.INSTANCE;
        }
    }
}
