/*
 * Binds a kp source to a fixed start and end. Each a(i) call returns kp.a(start, end, i) for the
 * given index.
 */
package app.dispatch;

import yads.kp;
import yads.qy4;

public final class IndexedMapper implements qy4 {
    public final int end;
    public final kp source;
    public final int start;

    public IndexedMapper(kp kpVar, int i, int i2) {
        this.source = kpVar;
        this.start = i;
        this.end = i2;
    }

    public final int a(int i) {
        kp kpVar = this.source;
        int i2 = this.start;
        return kpVar.a(i2, this.end, i);
    }
}
