package app.dispatch;

import app.grid.GridItemInfo;
import app.grid.GridSlotProvider;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.gg3;

/**
 * Function0 where kind picks the call on the held target.
 */
public final class ListAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GridItemInfo gridItemInfo;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.m((bx2) obj);
            case 1:
                return gg3.a((gg3) obj);
            case 2:
                // Index of the last visible grid item, or null when no item is visible.
                gridItemInfo = CollectionsKt.lastOrNull(((GridSlotProvider) obj).layoutInfo().visibleItems());
                return gridItemInfo != null ? Integer.valueOf(gridItemInfo.getIndex()) : null;
            case 3:
                ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.o1((ServicesRegistry) obj);
        }
    }

    public ListAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
