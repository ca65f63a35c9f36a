package app.dispatch;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.gg3; (SDK internal, not in the build)

/**
 * Function0 where kind picks the call on the held target.
 */
public final class ListAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyGridItemInfo gridItemInfo;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return bx2.m((bx2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return gg3.a((gg3) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // Index of the last visible grid item, or null when no item is visible.
                gridItemInfo = CollectionsKt.lastOrNull(((LazyGridState) obj).getLayoutInfo().getVisibleItemsInfo());
                return gridItemInfo != null ? Integer.valueOf(gridItemInfo.getIndex()) : null;
            case 3:
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.o1((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }

    public ListAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
