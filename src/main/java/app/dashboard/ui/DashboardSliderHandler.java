package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.TemplateScrollCoroutine;

/**
 * Receives a slider position, which must be a non-null Float. Every value hands a new
 * TemplateScrollCoroutine, built with the captured view model, to Re.h_2.c.
 */
public final class DashboardSliderHandler implements Function1 {
    public final Re.I_2 $scope;
    public final DashboardViewModel $dashboardViewModel;
    public final M.c0_2 $owner;

    public DashboardSliderHandler(Re.I_2 coroutineScope, DashboardViewModel dashboardViewModel, M.c0_2 gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$dashboardViewModel = dashboardViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        float floatValue = (Float) value;
        DashboardViewModel dashboardViewModel = this.$dashboardViewModel;
        M.c0_2 gridSlotProvider = this.$owner;
        Re.h_2.c(this.$scope, null, null, new TemplateScrollCoroutine(dashboardViewModel, gridSlotProvider, floatValue, null), 3);
        return Unit.INSTANCE;
    }
}
