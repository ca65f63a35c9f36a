/*
 * Turns an integer size into a float size and stores it in offsetState.
 */
package app.talnedor.ui;

import androidx.compose.runtime.MutableState;
import app.compose.PackedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetChangeHandler implements Function1 {
    public final MutableState offsetState;


    public OffsetChangeHandler(MutableState mutableState) {
        this.offsetState = mutableState;
    }


    @Override
    public final Object invoke(Object
                                       offset) {

        // In the packed long, the width is in the high 32 bits and the height is in the low 32
        // bits.
        long packed = PackedValues.packedIntSize(offset);
        // Repack the integer width and height as float bits
        long converted = (long) Float.floatToRawIntBits((int) (packed >> 32)) << 32
                | Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL;
        // Each call replaces the state with a new value, so observers see only the latest size.
        this.offsetState.setValue(PackedValues.size(converted));
        return Unit.INSTANCE;
    }
}
