/*
 * Captures three objects and a kind. On run it either calls a on the a83 with the other two, or
 * passes the W2_2 and two views to W2_2$a.i.
 */
package app.dispatch;

import android.view.View;

import com.ironsource.W2_2$a;

import yads.a83;
import yads.b83;
import yads.h73;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the view branch, which needs the second and third objects to
        // be views.
        switch (this.kind) {
            case 0:
                ((a83) this.first).a((b83) this.second, (h73) this.third);
                return;
            default:
                W2_2$a.i((com.ironsource.W2_2) this.first, (View) this.second, (View) this.third);
                return;
        }
    }
}
