/*
 * Runnable whose kind picks one of four actions on a stored target and argument. Kinds 0, 1 and 3
 * forward both to static methods. Kind 2 hands a ResultFuture to a ResultHolder.
 */
package app.tasks;

import android.content.Context;

import com.inmobi.media.ub_2;
import com.ironsource.Aa_2;
import com.ironsource.Da_2;

import holder.ResultHolder;
import future.ResultFuture;

import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.ConditionVariable;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is kind, then target, then argument. Kind 2 needs a ResultHolder as target
     * and a ResultFuture as argument.
     */
    public MultiTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ub_2.a((ub_2) this.target, (String) this.argument);
                return;
            case 1:
                Da_2.s((Da_2) this.target, (Aa_2) this.argument);
                return;
            case 2:
                ResultHolder resultHolder = (ResultHolder) this.target;
                ResultFuture resultFuture = (ResultFuture) this.argument;
                // The null check and the add run under the holder's monitor, so they happen as one
                // step for any other code that also synchronizes on the same holder.
                synchronized (resultHolder) {
                    // While resolved is null, the future is queued in waiting.
                    if (resultHolder.resolved == null) {
                        resultHolder.waiting.add(resultFuture);
                    } else {
                        // Once resolved is set, the future's value is read with get() and added
                        // straight to resolved instead of being queued.
                        resultHolder.resolved.add(resultFuture.get());
                    }
                }
                return;
            default:
                AudioManagerCompat.a((Context) this.target, (ConditionVariable) this.argument);
                return;
        }
    }
}
