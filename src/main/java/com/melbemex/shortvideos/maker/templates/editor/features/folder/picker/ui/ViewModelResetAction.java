/*
 * No-argument action whose behaviour depends on caseId; for 0 it treats first as a
 * PelroLioSelectionViewModel and second as a back callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)
// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResetAction implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public ViewModelResetAction(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                PelroLioSelectionViewModel viewModel = (PelroLioSelectionViewModel) this.first;
                Function0 onBack = (Function0) this.second;
                // clearPelroLio and resetAll both run before onBack, so whatever onBack triggers
                // finds the view model already reset; a first or second of the wrong type throws
                // ClassCastException before any of these calls runs.
                viewModel.clearPelroLio();
                viewModel.resetAll();
                onBack.invoke();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
