/*
 * Forwards each display callback unchanged to the delegate that was fixed at construction.
 */
package app.dispatch;

import android.view.Display;

import yads.bh5;
import yads.gh5;

public final class DisplayListenerAdapter implements bh5 {
    public final gh5 delegate;

    public DisplayListenerAdapter(gh5 delegate) {
        this.delegate = delegate;
    }

    public final void a(Display display) {
        this.delegate.a(display);
    }
}
