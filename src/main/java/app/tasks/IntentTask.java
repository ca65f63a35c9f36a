/*
 * Runnable that makes one stored call when run. Kind 0 passes an Intent and a Context to Vl.a.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.inmobi.media.Vl;

public final class IntentTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IntentTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Vl.a((Intent) this.target, (Context) this.argument);
                return;
            // Any kind other than 0 treats target as a g3.p_2 and argument as an o3.p_2, and calls
            // c with false as the second argument.
            default:
                ((g3.p_2) this.target).c((o3.p_2) this.argument, false);
                return;
        }
    }
}
