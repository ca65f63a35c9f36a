package app.tasks;

// import androidx.activity.ComponentActivity; (its own lambda, shrunk: not in the build)

import app.remote.templates.MiniTemplate;

// import com.inmobi.media.Ld_2; (SDK internal, not in the build)
// import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource; (SDK internal, not in the build)

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0, 1 and 2 pick a specific call; any other value reads from a ComponentActivity target.
 */
public final class MultiSupplier2 implements Function0 {
    public final int kind;
    public final Object target;

    public MultiSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // return Ld_2.b((Ld_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                MiniTemplate miniTemplate = (MiniTemplate) target;
                // Only logs the template id and title; returns Unit and changes nothing else.
                DebugLog.write("API_TRACK_LOG", "1 oadMiniTemplate:Recomposing template: " + miniTemplate.getTemplateId() + ", " + miniTemplate.getTitle());
                return Unit.INSTANCE;
            case 2:
                // return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ComponentActivity.d((ComponentActivity) target); (androidx.activity's own lambda, shrunk)
                throw new UnsupportedOperationException("waits for androidx.activity internals: not in the build");
        }
    }
}
