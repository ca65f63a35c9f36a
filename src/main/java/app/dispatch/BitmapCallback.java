/*
 * Forwards each bitmap delivered to this dh2 callback to the static ih2.a, together with the eh2
 * and ih2 fixed at construction.
 */
package app.dispatch;

import android.graphics.Bitmap;

import yads.dh2;
import yads.eh2;
import yads.ih2;

public final class BitmapCallback implements dh2 {
    public final eh2 context;
    public final ih2 receiver;

    public BitmapCallback(eh2 context, ih2 receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    /**
     * Arguments reach ih2.a in the order context, receiver, bitmap, and nothing is kept between
     * calls.
     */
    public final void a(Bitmap bitmap) {
        eh2 context$iv$iv = this.context;
        ih2 this$iv = this.receiver;
        ih2.a(context$iv$iv, this$iv, bitmap);
    }
}
