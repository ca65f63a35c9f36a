/*
 * Shared failure listener attached to the preload task in the MobileVisionBase constructor; it
 * logs the exception at error level under the MobileVisionBase tag.
 */
package vision;

import com.google.android.gms.tasks.OnFailureListener;

public final class PreloadFailureListener implements OnFailureListener {
    public static final PreloadFailureListener INSTANCE = new PreloadFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        MobileVisionBase.logger.e("MobileVisionBase", "Error preloading model resource", exc);
    }
}
