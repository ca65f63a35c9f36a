/*
 * Two composables that adapt text input to PlayPauseButtonUpdater.draw, which does the rendering.
 * showAdBanner takes a plain String and keeps its own remembered TextValue, so selection and
 * composition survive recompositions. showAdBannerWithState leaves the TextValue to the caller and
 * only forwards changes. In both, the visible or isLocked flag selects single-line mode: lines and
 * minLines are forced to 1, the negated flag is passed on, and the same flag goes to toOptions.
 */
package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.measurement.SolidColorBrush
import callbacks.ValueForwarder
import com.google.android.gms.internal.ads.RA
import e1.AnnotatedText
import e1.TextAppearance
import I.CoinsSuccessCallback
import k1.LayoutConfig
import k1.TextValue
import w0.Modifier2

@Composable
fun showAdBanner(
    text: String,
    onChange: (String) -> Unit,
    modifier: Modifier2,
    enabled: Boolean = true,
    textStyle: TextAppearance,
    fileSelectedAction: FileSelectedAction = FileSelectedAction.Default,
    invokeWithArgAction: InvokeWithArgAction = InvokeWithArgAction.Default,
    visible: Boolean = false,
    lines: Int = if (visible) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    layoutConfig: LayoutConfig = LayoutConfig.Default,
    onPlaybackState: (Any) -> Unit = {},
    onCoinsSuccess: CoinsSuccessCallback? = null,
    color: SolidColorBrush,
    onCategorySelect: @Composable (@Composable () -> Unit) -> Unit = { innerContent -> innerContent() }
) {
    // Seeded only on first composition; later text changes reach the drawn value through the
    // rebuilt TextValue below, not through this state.
    val textValueState = remember { mutableStateOf(TextValue(text)) }
    val currentValue = textValueState.value
    // Text always comes from the caller, while selection and composition come from the remembered
    // state.
    val textValue = TextValue(AnnotatedText(text), currentValue.selection, currentValue.composition)
    // Rebuilt only when textValue is unequal to the previous composition's value; SideEffect runs
    // it after every successful composition.
    val syncAction = remember(textValue) {
        StateSyncAction(0, textValue, textValueState)
    }
    SideEffect(syncAction)
    // Reset whenever the caller passes a different string, which also re-keys valueChange and
    // yields a new handler.
    val lastText = remember(text) { mutableStateOf(text) }
    val options = fileSelectedAction.toOptions(visible)
    val valueChange = remember(lastText, onChange) {
        ValueChangeHandler(textValueState, lastText, onChange)
    }

    // With visible true the caller's limits are ignored: lines = 5 and minLines = 3 both become 1,
    // and false is passed as the negated flag.
    PlayPauseButtonUpdater.draw(
        textValue,
        valueChange,
        modifier,
        textStyle,
        layoutConfig,
        onPlaybackState,
        onCoinsSuccess,
        color,
        !visible,
        if (visible) 1 else lines,
        if (visible) 1 else minLines,
        options,
        invokeWithArgAction,
        enabled,
        onCategorySelect
    )
}

@Composable

fun showAdBannerWithState(
    text: TextValue,
    onValueChange: (TextValue) -> Unit,
    modifier: Modifier2,
    enabled: Boolean = true,
    textStyle: TextAppearance,
    fileSelectedAction: FileSelectedAction = FileSelectedAction.Default,
    invokeWithArgAction: InvokeWithArgAction = InvokeWithArgAction.Default,
    isLocked: Boolean = false,
    lines: Int = if (isLocked) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    layoutConfig: LayoutConfig = LayoutConfig.Default,
    onPlaybackState: (Any) -> Unit = {},
    onCoinsSuccess: CoinsSuccessCallback? = null,
    color: SolidColorBrush,
    onCategorySelect: @Composable (@Composable () -> Unit) -> Unit
) {
    val options = fileSelectedAction.toOptions(isLocked)
    // The caller owns text, so no local state is kept; the forwarder is rebuilt whenever text or
    // the callback changes.
    val valueChange = remember(text, onValueChange) {
        ValueForwarder(1, text, onValueChange)
    }

    PlayPauseButtonUpdater.draw(
        text,
        valueChange,
        modifier,
        textStyle,
        layoutConfig,
        onPlaybackState,
        onCoinsSuccess,
        color,
        !isLocked,
        if (isLocked) 1 else lines,
        if (isLocked) 1 else minLines,
        options,
        invokeWithArgAction,
        enabled,
        onCategorySelect
    )
}

// Evaluated once when this file's class is loaded; the result is not otherwise used.
private val adSizeInit = RA.b(40.0f, 40.0f)
