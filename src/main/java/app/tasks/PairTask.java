/*
 * Runnable that forwards a stored target and argument to a static two-argument call chosen by
 * kind.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.A2_2;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PairTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // 0 passes an A2_2 and AdMetaInfo to A2_2.b. Any other kind passes a PreloadMediaSource
        // and Timeline to PreloadMediaSource.b, so both objects must match the kind's types.
        switch (this.kind) {
            case 0:
                A2_2.b((A2_2) this.target, (AdMetaInfo) this.argument);
                return;
            default:
                PreloadMediaSource.b((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
        }
    }
}
