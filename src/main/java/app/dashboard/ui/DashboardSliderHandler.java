/*
 * Turns slider positions into scroll work on a template grid. Each call launches one coroutine
 * that runs TemplateScrollCoroutine with the captured DashboardViewModel, the LazyGridState and
 * the new position. Calls are not merged or cancelled here, so rapid slider moves start
 * overlapping coroutines in $scope.
 */
package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.TemplateScrollCoroutineKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives a slider position, which must be a non-null Float. Every value hands a new
 * TemplateScrollCoroutine call, built with the captured view model, to a coroutine launched in $scope.
 */
public final class DashboardSliderHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final DashboardViewModel $dashboardViewModel;
    public final androidx.compose.foundation.lazy.grid.LazyGridState $owner;

    public DashboardSliderHandler(kotlinx.coroutines.CoroutineScope coroutineScope, DashboardViewModel dashboardViewModel, androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$dashboardViewModel = dashboardViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Unboxed on the caller's thread, so the position is fixed before launch and later slider
        // moves cannot change it.
        float floatValue = (Float) value;
        DashboardViewModel dashboardViewModel = this.$dashboardViewModel;
        androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider = this.$owner;
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the dispatcher of $scope.
        // DEFAULT starts it without making the caller wait, and the returned Job is dropped.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TemplateScrollCoroutineKt.TemplateScrollCoroutine(dashboardViewModel, gridSlotProvider, floatValue, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
