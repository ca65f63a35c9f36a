/*
 * Reports, as a Boolean, whether a Long timestamp lies more than a fixed limit from the start time
 * captured at construction, whether it comes before or after that start time.
 */
package app.audio.trim;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.jvm.functions.Function1;

public final class ExceedsTimeoutPredicate implements Function1 {
    public final long $startTimeMs;

    public ExceedsTimeoutPredicate(long startTimeMs) {
        this.$startTimeMs = startTimeMs;
    }

    @Override
    public final Object invoke(Object obj) {
        // With a start of 1000, 121001 gives true but 121000 gives false, because the difference
        // must be strictly greater than the limit.
        long longValue = ((Long) obj).longValue();
        CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
        // true when the two timestamps are more than two minutes apart
        return Boolean.valueOf(Math.abs(this.$startTimeMs - longValue) > 120000);
    }
}
