/*
 * Window visibility listener that passes the stored Te.v_2 and each new visibility value, such as
 * View.VISIBLE or View.GONE, to the static Sq.a.
 */
package app.tasks;

import android.view.ViewTreeObserver;

import com.inmobi.media.Sq;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final Te.v_2 holder;

    public WindowVisibilityListener(Te.v_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        Sq.a(this.holder, i);
    }
}
