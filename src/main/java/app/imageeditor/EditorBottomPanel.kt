package app.imageeditor

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import dimens.scaledDp

/**
 * The photo background remover's controls under the picture: the Auto mode, which removes the
 * background. The tabs of a chosen mode (animatedEditorContent) wait for EditorComposables and
 * OptionComponents: not in the build yet.
 */
@Composable
fun EditorBottomPanel(context: Context, state: ImageEditorState, viewModel: ImageEditorViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(scaledDp(12)),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        TextButton(onClick = { viewModel.enableAutoMode() }) {
            Text(
                stringResource(R.string.auto_mode),
                color = if (state.editMode == EditMode.AUTO) AppTheme.colors().accent else AppTheme.colors().textColor
            )
        }
    }
}
