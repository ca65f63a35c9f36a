/*
 * Stateless touch listener that returns lj.a's result, so lj.a decides whether the touch is
 * consumed.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.lj;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return lj.a(view, motionEvent);
    }
}
