/*
 * Defers a call to the player's b with an int and a long fixed at construction, so later runs all
 * reuse the same two values.
 */
package app.dispatch;

import yads.di5;

public final class TimedRunnable implements Runnable {
    public final di5 player;
    public final int index;
    public final long position;

    public TimedRunnable(
            int index, long position,
            di5 player) {
        this.player = player;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void run() {
        player.b(this.index, this.position);
    }
}
