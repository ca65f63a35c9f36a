/*
 * One object serves three unrelated callback interfaces, and each method reads the single stored
 * target as a different type: a yads.vq that is handed a TextView, a String used as an exception
 * message, or an AudioTrackAudioOutputProvider. An instance can only be used through the method
 * whose cast matches its target; the other methods throw ClassCastException.
 */
package app.dispatch;

import O8.r_2;

import android.widget.TextView;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

import com.google.gson.JsonIOException;

import yads.az4;
import yads.bz4;

public final class AudioCapsListener implements az4, r_2, AudioCapabilitiesReceiver.Listener {
    public final Object target;

    public AudioCapsListener(Object target) {
        this.target = target;
    }

    /**
     * The bz4 argument is cast to TextView, so callers must pass a TextView here.
     */
    public final void a(bz4 enterFunction) {
        ((yads.vq) this.target).a((TextView) enterFunction);
    }

    @Override
    public final Object e() {
        // Always throws a JsonIOException that carries the target string.
        String message = (String) this.target;
        throw new JsonIOException(message);
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities capabilities) {
        ((AudioTrackAudioOutputProvider) this.target).onAudioCapabilitiesChanged(capabilities);
    }
}
