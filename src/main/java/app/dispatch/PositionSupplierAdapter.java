/*
 * Supplies a player's total buffered duration as the position value for SimpleBasePlayer, reading
 * it fresh from the stored Player on every get call.
 */
package app.dispatch;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;

import yads.ck5;

public final class PositionSupplierAdapter implements ck5, SimpleBasePlayer.PositionSupplier {
    public final Object player;

    public PositionSupplierAdapter(Object obj) {
        this.player = obj;
    }

    @Override // io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return ((Player) this.player).getTotalBufferedDuration();
    }
}
