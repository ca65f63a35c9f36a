/*
 * Runnable that passes its target to om1.a when kind is 0 and to the applovin d2_2.G method
 * otherwise.
 */
package app.dispatch;

import yads.om1;

public final class RunnableAction implements Runnable {
    public final int kind;
    /**
     * Has to be an om1 for kind 0 and a d2_2 for any other kind.
     */
    public final Object target;

    public RunnableAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> om1.a((om1) (this.target));
            default -> com.applovin.impl.d2_2.G((com.applovin.impl.d2_2) (this.target));
        }
    }
}
