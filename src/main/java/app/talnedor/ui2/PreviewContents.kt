package app.talnedor.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R

/** The labels of the background remover's three tabs (ModeSelectorContent): mode, brush, background. */
object PreviewContents {
    val thirdContent: @Composable () -> Unit = { Text(stringResource(R.string.edit)) }
    val fourthContent: @Composable () -> Unit = { Text(stringResource(R.string.brush)) }
    val fifthContent: @Composable () -> Unit = { Text(stringResource(R.string.background)) }
}
