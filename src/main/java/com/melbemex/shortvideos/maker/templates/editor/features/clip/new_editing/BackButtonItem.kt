/*
 * Builds the back arrow as an item for a lazy list: the returned lambda runs in LazyItemScope,
 * draws the arrow_back drawable with a small horizontal padding, and calls onBack through a
 * debounced click.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melbemex.shortvideos.maker.templates.R
import dimens.scaledDpInt
import app.compose.lambdas.debouncedClickable

internal fun backButtonItem(
    onBack: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = "Back",
        modifier = Modifier
            .padding(horizontal = scaledDpInt(2))
            .debouncedClickable { onBack() },
    )
}
