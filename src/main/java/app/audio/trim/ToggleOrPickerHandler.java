/*
 * Dispatches a single-argument callback by $r8$classId. Id 0 reads the argument as a Boolean and
 * calls onOptionEnabled on the captured VideoEditingActivity only when it is true, ignoring false.
 * Any other id hands the captured MutableState and the Boolean to
 * MediaPickerScreenKtKt.updateFlag.
 */
package app.audio.trim;

import androidx.compose.runtime.MutableState;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleOrPickerHandler implements Function1 {
    public final int $r8$classId;
    /**
     * A VideoEditingActivity for id 0 and a MutableState otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object this$0;

    public ToggleOrPickerHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Object captured = this.this$0;
        switch (i) {
            case 0:
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) captured;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                if (booleanValue) {
                    videoEditingActivityCopy.onOptionEnabled();
                }
                return Unit.INSTANCE;
            default:
                MediaPickerScreenKtKt.updateFlag((MutableState) captured, (Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
