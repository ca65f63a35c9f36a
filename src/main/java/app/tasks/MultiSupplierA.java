package app.tasks;

import androidx.compose.runtime.MutableState;

// import com.inmobi.media.C0_2; (SDK internal, not in the build)
// import com.inmobi.media.vf_2; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Four branches on switching_field; any value outside 0 to 2 calls ServiceProvider.x2, so target
 * must then be a ServicesRegistry.
 */
public final class MultiSupplierA implements Function0 {
    public final Object target;
    public final int switching_field;

    public MultiSupplierA(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return C0_2.b((C0_2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return vf_2.c((vf_2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Sets isExporting to TRUE. Target must be an OthersUIStateControlsViewModel whose
            // isExporting is a y1_2, or the casts fail.
            case 2:
                ((androidx.compose.runtime.MutableState) ((OthersUIStateControlsViewModel) obj).isExporting()).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.x2((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
