package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.FolderPickerState;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

/**
 * Function0 where kind picks the call on the held target.
 */
public final class ServiceInitAction implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return bx2.A1((bx2) obj);
            case 1:
                // Closes the folder picker by setting its open state to false.
                FolderPickerState.setOpen((androidx.compose.runtime.s0_2) obj, false);
                return Unit.INSTANCE;
            case 2:
                return ServiceProvider.t1((ServicesRegistry) obj);
            // Every kind other than 0 to 2 resets the transitions view model.
            default:
                ((TransitionsViewModel) obj).reset();
                return Unit.INSTANCE;
        }
    }

    public ServiceInitAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
