/*
 * Keeps one shared grid-item lambda that draws the end-of-list footer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object NoMoreItemsFooterHolder {
    /**
     * Each time it composes, this creates a new NoMoreItemsFooter and invokes it with the receiver
     * grid item scope.
     */
    val footerContent: @Composable LazyGridItemScope.() -> Unit = {
        NoMoreItemsFooter()(this)
    }
}
