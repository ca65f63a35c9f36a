/*
 * A pre-draw listener; f12.a supplies the return value, which decides whether the current draw
 * pass proceeds.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import yads.f12;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return f12.a();
    }
}
