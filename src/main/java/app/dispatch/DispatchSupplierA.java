/*
 * Zero-argument callback whose selector picks the work done with the stored target. Selector 1
 * passes the editing activity's current clip file list to its composition call. Selector 2 toggles
 * playback on a view model. Any other value treats the target as a Context and builds an image
 * memory cache. Both action branches return Unit.
 */
package app.dispatch;

import android.content.Context;

import app.media.effects.CutoutBitmapCache;

import coil.memory.MemoryCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DispatchSupplierA implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierA(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            // (Selectors 0 and 3 were ad SDKs' bodies that the shrinker had merged here; they are not
            // kept.)
            case 1:
                VideoEditingActivity videoEditingActivity = (VideoEditingActivity) target;
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                videoEditingActivity.callForComposition((List) videoEditingActivity.getPelroLioViewModel().getClipFilesFlow().getValue());
                return Unit.INSTANCE;
            case 2:
                ((VideoEditorViewModel) target).togglePlayback();
                return Unit.INSTANCE;
            default:
                MemoryCache.Builder builder = new MemoryCache.Builder((Context) target);
                builder.maxSizePercent(0.0d);
                // The byte limit is set after the percent limit. It works out as 524288000 × 0.06
                // = 31,457,280 bytes, which fits in an int.
                builder.maxSizeBytes((int) (524288000 * 0.06d));
                return builder.build();
        }
    }
}
