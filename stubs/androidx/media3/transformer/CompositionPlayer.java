// Stand-in for media3-transformer's CompositionPlayer (not served here), the preview player of a
// composition: it renders nothing and keeps what the code reads back, whether it plays when ready,
// its playback state (idle until prepared), its volume and its error (none);
// a new composition makes it idle again. Nothing plays, so its position stays at the start and its
// duration is unknown; it has no tracks, no audio session and does not repeat.
package androidx.media3.transformer;

import android.content.Context;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

public final class CompositionPlayer {
    public static final int STATE_IDLE = Player.STATE_IDLE;
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private float volume = 1f;

    private CompositionPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public CompositionPlayer build() {
            return new CompositionPlayer();
        }
    }

    public void setComposition(Composition composition) {
        playbackState = Player.STATE_IDLE;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        playWhenReady = true;
    }

    public void pause() {
        playWhenReady = false;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public PlaybackException getPlayerError() {
        return null;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public void prepare() {
        playbackState = Player.STATE_READY;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == Player.STATE_READY;
    }

    public void seekTo(long positionMs) {
    }

    public void stop() {
        playbackState = Player.STATE_IDLE;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getAudioSessionId() {
        return C.AUDIO_SESSION_ID_UNSET;
    }

    public Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    public int getRepeatMode() {
        return Player.REPEAT_MODE_OFF;
    }

    public boolean isLoading() {
        return false;
    }

    public void release() {
        playWhenReady = false;
        playbackState = Player.STATE_IDLE;
    }
}
