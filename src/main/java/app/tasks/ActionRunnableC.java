/*
 * Wraps one of two static calls as a Runnable. The constructor's first parameter chooses the call,
 * the second is stored as target and the third as argument.
 */
package app.tasks;

import com.inmobi.media.Ej;
import com.ironsource.He_2;
import com.ironsource.se_2;
import com.ironsource.ye_2;

public final class ActionRunnableC implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public ActionRunnableC(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Ej.d((Ej) obj2, (String) obj);
                return;
            default:
                ye_2 localInitCompleteList = (ye_2) obj2;
                // Any non-zero selector lands here; this call takes the argument first and the
                // target second, the reverse of branch 0.
                He_2.f((se_2) obj, localInitCompleteList);
                return;
        }
    }
}
