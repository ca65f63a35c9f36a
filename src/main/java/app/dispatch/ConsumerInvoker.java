/*
 * Lets one holder object serve two callback interfaces. accept hands the holder and the Exception
 * to PacketConsumerToFrameProcessorAdapter.d. invoke hands the holder, cast to x14, and a d24 to
 * rw1.a.
 */
package app.dispatch;

import androidx.media3.common.util.Consumer;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;

import yads.d03;
import yads.d24;
import yads.rw1;
import yads.x14;

public final class ConsumerInvoker implements d03, Consumer {
    /**
     * The field is typed Object because each callback casts it. A holder of the wrong class fails
     * with ClassCastException only when that callback runs.
     */
    public final Object holder;

    public ConsumerInvoker(Object holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object obj) {
        PacketConsumerToFrameProcessorAdapter.d((PacketConsumerToFrameProcessorAdapter) holder, (Exception) obj);
    }

    @Override
    public void invoke(Object t) {
        rw1.a((x14) holder, (d24) t);
    }
}
