/*
 * Forwards every dialog click, with the dialog and the clicked button id, to the static sf0.b.
 */
package app.dispatch;

import android.content.DialogInterface;

import yads.sf0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(
            DialogInterface dialog, int id) {
        sf0.b(dialog, id);
    }
}
