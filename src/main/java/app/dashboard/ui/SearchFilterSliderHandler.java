package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.FilterViewScrollEffect;

/**
 * Receives a slider position, which must be a non-null Float. Every value hands a new
 * FilterViewScrollEffect to Re.h_2.c with the captured $scope.
 */
public final class SearchFilterSliderHandler implements Function1 {
    public final Re.I_2 $scope;
    public final SearchFilterViewModel $searchFilterViewModel;
    public final M.c0_2 $owner;

    public SearchFilterSliderHandler(Re.I_2 coroutineScope, SearchFilterViewModel searchFilterViewModel, M.c0_2 gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$searchFilterViewModel = searchFilterViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        float floatValue = (Float) value;
        SearchFilterViewModel searchFilterViewModel = this.$searchFilterViewModel;
        M.c0_2 gridSlotProvider = this.$owner;
        Re.h_2.c(this.$scope, null, null, new FilterViewScrollEffect(searchFilterViewModel, gridSlotProvider, floatValue, null), 3);
        return Unit.INSTANCE;
    }
}
