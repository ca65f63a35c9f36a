/*
 * Serves two interfaces: a z95 test that casts its argument to Double for fb1.b, and a ListenerSet
 * event that calls onFormatSupportChanged on an audio output listener.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutputProvider;

import yads.fb1;
import yads.z95;

public final class AudioListenerNotifier implements z95, ListenerSet.Event {
    public AudioListenerNotifier() {
    }

    @Override
    public boolean a(Object value) {
        return fb1.b((Double) value);
    }

    /**
     * ListenerSet invokes the event once per registered listener, so each one receives the call.
     */
    @Override
    public void invoke(Object listener) {
        ((AudioOutputProvider.Listener) listener).onFormatSupportChanged();
    }
}
