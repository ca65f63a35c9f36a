package app.talnedor.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp

/**
 * The background removers' top bar: back on the left and, once the result is done, Save on the
 * right. isEditing marks unsaved work (the back action decides what to do with it).
 */
@Composable
fun EditorTopBar(isDone: Boolean, isEditing: Boolean, onBack: () -> Unit, onSave: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(scaledDp(8)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, stringResource(R.string.back), tint = AppTheme.colors().textColor)
        }
        if (isDone) {
            TextButton(onClick = onSave) {
                Text(stringResource(R.string.save), color = AppTheme.colors().accent)
            }
        }
    }
}
