/*
 * Forwards each touch event, with its view, to km2.a. Its result tells Android whether the event
 * was consumed.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import yads.km2;

public final class TouchForwarder implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return km2.a(view, motionEvent);
    }
}
