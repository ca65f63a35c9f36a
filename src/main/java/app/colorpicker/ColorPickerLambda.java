/*
 * Composable body for the color picker dialog: each call passes the captured enabled flag, click
 * callback, state, view model and change callback to ColorPickerDialogKt.ColorPickerDialog.
 */
package app.colorpicker;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.actions.ConstantResultAction;
import app.project.AiProjectTile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final ConstantResultAction $state;
    public final AiProjectTile.AiProjectTileAction $viewModel;
    public final Function1 $onChange;

    public ColorPickerLambda(boolean enabled, Function0 onClick, ConstantResultAction state, AiProjectTile.AiProjectTileAction viewModel, Function1 onChange, int changed) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$state = state;
        this.$viewModel = viewModel;
        this.$onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The last argument is whatever R0_2.a returns for the constant 433. The incoming flags
        // are only unboxed, so they affect nothing beyond throwing on null or non-Number input.
        int $changed = R0_2.a(433);
        // The composer is cast to m_2, so the caller must pass an instance of that type or a
        // ClassCastException is thrown.
        ColorPickerDialogKt.ColorPickerDialog(this.$enabled, this.$onClick, this.$state, this.$viewModel, this.$onChange, (m_2) composer, $changed);
        return Unit.INSTANCE;
    }
}
