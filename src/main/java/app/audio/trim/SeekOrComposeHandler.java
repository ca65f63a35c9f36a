package app.audio.trim;

import app.media.effects.CutoutBitmapCache;
// import app.handlers.DragHandler; (in no file of the build)

import kotlinx.coroutines.flow.MutableStateFlow;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One handler class with two behaviours. $r8$classId 0 turns a Float value into a position for a
 * VideoEditingActivity; any other id forwards a pointer drag to a DragHandler.
 */
public final class SeekOrComposeHandler implements Function1 {
    public final int $r8$classId;
    public final Object this$0;

    public SeekOrComposeHandler(Object obj, int i) {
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
                float floatValue = ((Float) obj).floatValue();
                CutoutBitmapCache cutoutBitmapCache = VideoEditingActivity.cutoutCache;
                MutableStateFlow mutableStateFlow = videoEditingActivityCopy.getUiStateControlsViewModel().getCurrentPlayerPosition();
                // Seconds become milliseconds, and the fraction is cut off: 2.5f gives 2500 and
                // 1.0004f gives 1000. NaN becomes 0.
                Long l = (long) (floatValue * 1000);
                // This throws NullPointerException before the write if the flow field is null.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(l);
                return Unit.INSTANCE;
            default:
                // DragHandler holder = (DragHandler) captured;
                // PointerChange pointerChange = (PointerChange) obj;
                // // The change is marked consumed only after onDrag has received its position delta.
                // holder.onDrag(PointerChanges.positionChange(pointerChange, false));
                // pointerChange.consume();
                // return Unit.INSTANCE;
                throw new UnsupportedOperationException("waits for app.handlers.DragHandler: in no file of the build");
        }
    }
}
