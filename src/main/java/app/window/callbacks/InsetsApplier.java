/*
 * Acts as an exception consumer or an insets listener, depending on owner. As a consumer, owner
 * must be an Exception, and each VideoFrameProcessingException it receives is attached to it as
 * suppressed. As a listener, owner must be an l_2, and l_2.a supplies the returned insets.
 */
package app.window.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;

import com.vungle.ads.internal.ui.l_2;

public final class InsetsApplier implements OnApplyWindowInsetsListener, Consumer {
    public final Object owner;

    public InsetsApplier(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        ((Exception) owner).addSuppressed((VideoFrameProcessingException) obj);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return l_2.a((l_2) owner, view, insets);
    }
}
