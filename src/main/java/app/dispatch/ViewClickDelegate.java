/*
 * Handles every click by passing the clicked view to a static helper.
 */
package app.dispatch;

import android.view.View;

import yads.bz4;

public final class ViewClickDelegate implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        bz4.c(view);
    }
}
