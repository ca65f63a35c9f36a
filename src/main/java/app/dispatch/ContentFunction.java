package app.dispatch;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// import yads.dp0; (SDK internal, not in the build)
// import yads.dt; (SDK internal, not in the build)
// import yads.yp1; (SDK internal, not in the build)

import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ExportProgressKt;

public final class ContentFunction implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The int argument is not read. This constructor always sets kind 1, the ExportButton branch.
     */
    public ContentFunction(Context context, Function0 function0, int i) {
        this.kind = 1;
        this.first = context;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // return yp1.b((yp1) first, (dt) second, (View) obj, (dp0) obj2);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Context context = (Context) first;
                Function0 function0 = (Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                Integer $changed = (Integer) obj2;
                $changed.intValue();
                // Passes updateChangedFlags(1) in place of the incoming $changed.
                ExportProgressKt.ExportButton(context, function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, which forwards both fields with the call's View and dp0 to yp1.b.
     */
    // public ContentFunction(yp1 first, dt second) { (SDK internal, not in the build)
    //     this.kind = 0;
    //     this.first = first;
    //     this.second = second;
    // }
}
