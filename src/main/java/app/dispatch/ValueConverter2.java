/*
 * Converts one value by kind. Kind 0 returns ml1.d of it, kind 1 passes a HardwareBufferFrame to
 * SimpleGlFrameProcessor.Factory.a, and other kinds map a Character to a Boolean.
 */
package app.dispatch;

import androidx.media3.common.video.HardwareBufferFrame;
import androidx.media3.effect.SimpleGlFrameProcessor;

import kotlin.jvm.functions.Function1;

import yads.ml1;

public final class ValueConverter2 implements Function1 {
    public final int kind;

    public ValueConverter2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Only 'T' or 't' gives true; any other character, such as 'Y' or '1', gives false,
            // and a non-Character throws ClassCastException.
            return i != 1 ? (((Character) obj).charValue() == 'T' || ((Character) obj).charValue() == 't') ? Boolean.TRUE : Boolean.FALSE : SimpleGlFrameProcessor.Factory.a((HardwareBufferFrame) obj);
        }
        return ml1.d(obj);
    }
}
