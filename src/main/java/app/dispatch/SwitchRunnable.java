/*
 * Runnable that uses its selector to call one of three static helpers with its two stored objects.
 * Selector 0 passes an object and a list, and selector 1 passes a pair of objects. Any other
 * selector passes a native component strategy and an exception. Nothing is returned.
 */
package app.dispatch;

import com.ironsource.Be_2;
import com.ironsource.Ge_2;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;

import java.util.List;

import yads.ym3;

public final class SwitchRunnable implements Runnable {
    public final int selector;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ym3.a((ym3) this.first, (List) this.second);
                return;
            case 1:
                Ge_2.l((Be_2) this.first, (Ge_2) this.second);
                return;
            default:
                NativeComponentStrategy.b((NativeComponentStrategy) this.first, (Exception) this.second);
                return;
        }
    }
}
