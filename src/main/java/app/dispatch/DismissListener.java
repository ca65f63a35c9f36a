/*
 * Forwards every dialog dismissal to o81.a along with the dismissed DialogInterface.
 */
package app.dispatch;

import android.content.DialogInterface;

import yads.o81;

public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        o81.a(dialogInterface);
    }
}
