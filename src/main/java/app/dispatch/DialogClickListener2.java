/*
 * Dialog click listener that passes the dialog and the clicked button or item index unchanged to
 * sf0.a.
 */
package app.dispatch;

import android.content.DialogInterface;

import yads.sf0;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        sf0.a(dialogInterface, i);
    }
}
