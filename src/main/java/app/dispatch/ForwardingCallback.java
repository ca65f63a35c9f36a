/*
 * y73 implementation that passes each request and response pair unchanged to the wrapped g83.
 */
package app.dispatch;

import yads.g15;
import yads.g83;
import yads.kr;
import yads.y73;

public final class ForwardingCallback implements y73 {
    public final g83 target;

    public ForwardingCallback(g83 target) {
        this.target = target;
    }

    @Override
    public final void a(kr request, g15 response) {
        this.target.a(request, response);
    }
}
