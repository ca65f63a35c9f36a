/*
 * Runs one of two static calls, chosen by the kind given at construction. Kind 0 passes the target
 * to AudioBecomingNoisyManager.b; any other kind passes it to y1_2.a as an Object array.
 */
package androidx.media3.common.audio;

import io.appmetrica.analytics.impl.y1_2;

public final class b_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The target must have the type its kind expects, or run throws ClassCastException.
     */
    public b_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        if (this.b != 0) {
            y1_2.a((Object[]) this.c);
        } else {
            AudioBecomingNoisyManager.b((AudioBecomingNoisyManager) this.c);
        }
    }
}
