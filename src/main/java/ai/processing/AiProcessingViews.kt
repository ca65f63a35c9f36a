/*
 * Builds a modal dialog that presents one AI prompt catalog entry. showAiTemplateDialog looks up
 * the entry by modelType once and wraps it in a Dialog that neither back press nor an outside tap
 * can dismiss. It hands the remembered state to ColorSwatchUpdater for layout, and showIconMessage
 * draws each highlight line. The caller learns of the user's choice only through useAiTemplate and
 * closeDialog, and must stop composing the dialog to remove it.
 */
package ai.processing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.inapp.models.AiPromptModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dimens.sdp
import dimens.ssp
import app.inapp.models.AiPromptCatalog
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Draws one info icon tinted in the accent colour, followed by text in the same colour. weight(1f,
 * fill = false) lets a long message wrap within the space left after the icon without stretching a
 * short one to the full row width.
 */
@Composable
fun showIconMessage(text: String) {
    Row(
        modifier = Modifier
            .padding(bottom = 2.sdp)
            .wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_info),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 4.sdp),
            colorFilter = ColorFilter.tint(
                AppTheme.getThemeStyle().accent
            )
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.getThemeStyle().accent,
            fontSize = 12.ssp,
            fontFamily = TextStyles.RegularFont,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
    }
}
/**
 * The catalog lookup is remembered without a key, so if modelType changes while the dialog stays
 * composed, the first entry keeps showing.
 */
@Composable
fun showAiTemplateDialog(
    modelType: String,
    enableAiTemplates: Boolean = false,
    useAiTemplate: (Boolean) -> Unit,
    closeDialog: () -> Unit,
) {
    // Catalog entry for the model type, kept across recompositions
    val selectedCatalogState = remember {
        mutableStateOf(AiPromptCatalog.findByModelType(modelType))
    }
    // A remembered no-op, so outside taps reach a handler that does nothing, and the same lambda
    // instance is passed on every recomposition.
    val onDismissRequest = remember { {} }
    // usePlatformDefaultWidth = false drops the platform's dialog width, leaving the card's outer
    // 16.sdp padding as its only side margin.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        ),
    ) {
        // The state holder itself is passed, not its value, so the body reads the entry through
        // .value.
        ColorSwatchUpdater(enableAiTemplates, useAiTemplate, closeDialog, selectedCatalogState)
    }
}

/**
 * The body of showAiTemplateDialog: the catalog entry's picture, title, description and
 * highlights, a button that uses AI templates when they are enabled, and a close.
 */
@Composable
fun ColorSwatchUpdater(
    enableAiTemplates: Boolean,
    useAiTemplate: (Boolean) -> Unit,
    closeDialog: () -> Unit,
    selectedCatalogState: MutableState<AiPromptModel>,
) {
    val model = selectedCatalogState.value
    // Padding before and after the rounded background gives an outer margin outside the card and
    // an inner inset inside it.
    Column(
        modifier = Modifier
            .padding(16.sdp)
            .background(AppTheme.getThemeStyle().background, RoundedCornerShape(16.sdp))
            .padding(16.sdp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(model.image), null, Modifier.fillMaxWidth().height(140.sdp))
        Text(stringResource(model.title), color = AppTheme.getThemeStyle().textPrimary, fontSize = 16.ssp, fontWeight = FontWeight.SemiBold)
        Text(stringResource(model.description), color = AppTheme.getThemeStyle().textPrimary, fontSize = 12.ssp)
        // Adds one icon row per highlight resource, in list order; an empty list adds none.
        model.highlights.forEach { showIconMessage(stringResource(it)) }
        if (enableAiTemplates) {
            // The button always reports true and does not call closeDialog, so closing after the
            // choice is left to the caller.
            Button(onClick = { useAiTemplate(true) }) { Text(stringResource(R.string.try_ai_templates)) }
        }
        // The close button is shown whether or not AI templates are enabled, and it is the only
        // control here that calls closeDialog.
        TextButton(onClick = closeDialog) { Text(stringResource(R.string.btn_close)) }
    }
}
