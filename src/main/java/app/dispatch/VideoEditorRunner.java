package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

/**
 * Kinds 0 and 1 delegate to typed helpers; any other kind sets the video editor's quality to 0 and
 * returns Unit.
 */
public final class VideoEditorRunner implements Function0 {

    public final int kind;
    public final Object value;

    public VideoEditorRunner(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return bx2.z0((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.b((rd0) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((VideoEditorViewModel) this.value).setQuality(0);
                return Unit.INSTANCE;
        }
    }
}
