/*
 * Dialog button listener that keeps a WebView geolocation origin and callback, and on click passes
 * them, the dialog and the button id to ij.a.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ij;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * Origin comes first in the constructor but second in the ij.a call.
     */
    public PermissionClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ij.a(this.callback, this.origin, dialog, which);
    }
}
