/*
 * Composable body for a duration sheet: each call passes the captured index, view model, duration,
 * range pair and change callback to DurationSheetKt.DurationSheet.
 */
package app.colorpicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ViewModelFolderLambda implements Function2 {
    public final int $$changed;
    public final int $index;
    public final PelroLioSelectionViewModel $viewModel;
    public final double $duration;
    public final Pair $range;
    public final Function3 $onChange;

    public ViewModelFolderLambda(int index, PelroLioSelectionViewModel viewModel, double duration, Pair range, Function3 onChange, int changed) {
        this.$index = index;
        this.$viewModel = viewModel;
        this.$duration = duration;
        this.$range = range;
        this.$onChange = onChange;
        // Unlike the neighbouring composable bodies, this one keeps the changed value and folds it
        // into the flags on each call.
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Sets bit 0 on top of the stored flags before the update, e.g. a stored 6 becomes 7 and a
        // stored 7 stays 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DurationSheetKt.DurationSheet(this.$index, this.$viewModel, this.$duration, this.$range, this.$onChange, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
