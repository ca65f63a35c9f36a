/*
 * Runnable that passes its captured target to one of two static methods, kind 0 choosing the first
 * and any other kind the second; the target must match that method's type.
 */
package app.dispatch;

import yads.g84;

public final class RunnableAction2 implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g84.b((g84) this.target);
                return;
            default:
                com.inmobi.media.kb_2.c((com.inmobi.media.kb_2) this.target);
                return;
        }
    }
}
