/*
 * Stateless touch listener that returns wd_2.a's result, so wd_2.a decides whether the touch is
 * consumed.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.wd_2;

public final class TouchListener2 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return wd_2.a(view, motionEvent);
    }
}
