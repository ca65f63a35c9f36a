package app.dashboard.tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.debouncedClickable
import app.inapp.models.ToolsItem
import app.ui.theme.AppTheme
import dimens.scaledDpInt
import dimens.scaledSp

/**
 * One tile of the tools grid: the tool's icon over its title. A click hands the tool's key to
 * OnToolItemClicked, which runs the tool and clears the key when it is done; a locked tool is
 * dimmed and takes no click.
 */
@Composable
fun ToolItem(tool: ToolsItem) {
    val context = LocalContext.current
    var selectedTool by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.scaledDpInt)
            .alpha(if (tool.isLocked) 0.5f else 1f)
            .debouncedClickable { if (!tool.isLocked) selectedTool = tool.key },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            modifier = Modifier.size(28.scaledDpInt),
            painter = painterResource(id = tool.icon),
            contentDescription = tool.title
        )
        Text(
            text = tool.title,
            color = AppTheme.colors().textPrimary,
            fontSize = 9.scaledSp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
    OnToolItemClicked(context, selectedTool) { selectedTool = null }
}
