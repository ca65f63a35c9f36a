/*
 * View click listener holding one target that each click forwards, with the clicked View, to a
 * static handler chosen by kind.
 */
package app.tasks;

import android.view.View;

import com.inmobi.media.l4_2;
import im.crisp.client.internal.w.b_2;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // 0 casts target to l4_2 and calls l4_2.a. Any other kind casts it to b_2, so the kind and
        // target type must match or the click throws ClassCastException.
        switch (kind) {
            case 0:
                l4_2.a((l4_2) target, view);
                break;
            default:
                b_2.b((b_2) target, view);
                break;
        }
    }
}
