/*
 * Holds a call until run. Kind 0 passes the three stored objects to el.a as hl, ImageView and
 * Pair. Any other kind passes them to OfflineLicenseHelper.e in a different order. The objects are
 * stored untyped, so a type mismatch shows up as ClassCastException only when run executes.
 */
package app.tasks;

import android.widget.ImageView;

import com.inmobi.media.el;
import com.inmobi.media.hl;

import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;

import kotlin.Pair;

public final class ImageOrLicenseRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImageOrLicenseRunnable(final int kind, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                el.a((hl) first, (ImageView) second, (Pair) third);
                return;
            default:
                final OfflineLicenseHelper helper = (OfflineLicenseHelper) first;
                // The order differs from construction: second and third go first, and the helper
                // stored in first goes last.
                OfflineLicenseHelper.e((com.google.common.util.concurrent.L_2) second, (DrmSession) third, helper);
                return;
        }
    }
}
