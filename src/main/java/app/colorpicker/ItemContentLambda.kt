/*
 * Grid cell of full width, scaledDp(44) high with scaledDp(4) padding, holding a
 * CircularIndicatorBox. LazyGridContent appends this cell after the items whenever errorState is
 * true.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.scaledDp
import app.scrollanim.CircularIndicatorBox

val ItemContentLambda: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(44))
            .padding(scaledDp(4)),
        contentAlignment = Alignment.TopStart
    ) {
        // The box's default alignment is TopStart, but this child overrides it and sits in the
        // center.
        CircularIndicatorBox(Modifier.align(Alignment.Center))
    }
}
