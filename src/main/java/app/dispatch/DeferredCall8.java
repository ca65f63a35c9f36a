/*
 * Runnable that holds an owner and two arguments from construction and, on run, passes all three
 * to the static gr.a.
 */
package app.dispatch;

import yads.g8_2;
import yads.gr;
import yads.hr5;
import yads.q60;

public final class DeferredCall8 implements Runnable {
    public final gr owner;
    public final g8_2 first;
    public final q60 second;

    public DeferredCall8(gr owner, g8_2 first, hr5 second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        gr.a(owner, first, second);
    }
}
