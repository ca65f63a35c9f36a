/*
 * One object serves as a window-insets listener, a shader error listener and a DRM session
 * reference. onApplyWindowInsets pads the view by the system-bar insets and reports them consumed.
 * The error and release callbacks forward to static members of media3 classes. The companion
 * helper adds b and c to zzier.b(a).
 */
package app.audio.trim

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.effect.GlShaderProgram
import androidx.media3.effect.PassthroughShaderProgram
import androidx.media3.exoplayer.drm.DrmSessionManager
import com.google.android.gms.internal.ads.zzier

class InsetsAndErrorListener :
    OnApplyWindowInsetsListener,
    GlShaderProgram.ErrorListener,
    DrmSessionManager.DrmSessionReference
{
    override fun onError(p0: VideoFrameProcessingException) {
        PassthroughShaderProgram.b(p0)
    }

    override fun release()
    {
        DrmSessionManager.DrmSessionReference.a()
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat
    {

        // Only systemBars insets are used, and any earlier padding is replaced. For example, a 24
        // px status bar and a 48 px navigation bar give top padding 24 and bottom padding 48.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        // Returning CONSUMED means child views receive no system-bar insets of their own.
        return WindowInsetsCompat.CONSUMED
    }

    companion object
    {
        @JvmStatic
        fun sumOffsets(a: Int, b: Int, c: Int): Int
        {
            return zzier.b(a) + b + c
        }
    }
}
