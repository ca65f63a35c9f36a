package editor.models;

import kotlin.jvm.functions.Function0;

import nf.T0_2;
import nf.e0_2;

/**
 * Builds a new e0_2 from T0_2 and the wrapped FilterItem serializer on each call.
 */
public final class PairSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return new e0_2<>(T0_2.a, new nf.f_2<>(FilterItem.Serializer.instance));
    }
}
