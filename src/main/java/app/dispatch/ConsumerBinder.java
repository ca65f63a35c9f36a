/*
 * Callback that binds a kind and an id to a yads.ge owner, then hands all three, with each ie_2
 * output, to nh0.a.
 */
package app.dispatch;

import yads.d03;
import yads.ie_2;
import yads.nh0;

public final class ConsumerBinder implements d03 {
    public final yads.ge owner;
    public final long id;
    public final int kind;

    /**
     * Parameters come in the order kind, id, owner. nh0.a receives owner, id, kind, then the
     * output.
     */
    public ConsumerBinder(int kind, long id, yads.ge owner) {
        this.owner = owner;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object outputData) {
        int outputDataVersion = this.kind;
        yads.ge payloadProvider = this.owner;
        long data = this.id;
        ie_2 data2 = (ie_2) outputData;
        nh0.a(payloadProvider, data, outputDataVersion, data2);
    }
}
