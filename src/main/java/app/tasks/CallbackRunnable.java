/*
 * Runnable holding one target object that run either passes to ib_2.e or treats as a BidMachine
 * InitializationCallback.
 */
package app.tasks;

import com.inmobi.media.ib_2;

import io.bidmachine.InitializationCallback;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Only 0 selects ib_2.e. Any other kind casts target to InitializationCallback, so a
        // wrongly paired target fails with ClassCastException when run executes.
        switch (kind) {
            case 0:
                ib_2.e((ib_2) target);
                break;
            default:
                ((InitializationCallback) target).onInitialized();
                break;
        }
    }
}
