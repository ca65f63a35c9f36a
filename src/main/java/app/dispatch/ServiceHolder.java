/*
 * Holds an sj1 source and a dt target as final fields for wy4, with no behavior of its own.
 */
package app.dispatch;

import yads.dt;
import yads.sj1;
import yads.wy4;

public final class ServiceHolder implements wy4 {
    public final sj1 source;
    public final dt target;

    public ServiceHolder(sj1 sj1, dt dtVar) {
        this.source = sj1;
        this.target = dtVar;
    }
}
