package app.compress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeStyle as AppColors

// Content of a TextButton: its label drawn in the model's text color.
internal fun ButtonContent(model: AppColors): @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131951870),
        color = model.textColor
    )
}
