/*
 * Runnable that passes a stored target and int index to a static a method: A2_2.a for kind 0,
 * ub_2.a otherwise.
 */
package app.tasks;

import com.inmobi.media.A2_2;
import com.inmobi.media.ub_2;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The first int is the index and the second is kind, the reverse of the field order. For
     * example, new IndexedTask(5, 0, x) calls A2_2.a(x, 5).
     */
    public IndexedTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                A2_2.a((A2_2) this.target, this.index);
                return;
            default:
                ub_2.a((ub_2) this.target, this.index);
                return;
        }
    }
}
