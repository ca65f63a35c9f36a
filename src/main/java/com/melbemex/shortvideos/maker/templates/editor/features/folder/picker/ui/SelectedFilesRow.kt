/*
 * Feeds a lazy row of selected files. It passes scope.c the list size, an IndexedItemLambda keyed
 * by TemplatesBeanFactory(1), an IndexedNoopLambda, and a SelectedItemContent wrapped by r0.v_2
 * that also receives selectionLabel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.di.TemplatesBeanFactory

class SelectedFilesRow(
    private val items: List<*>,
    private val selectionLabel: String,
    private val context: Context,
    private val viewModel: PelroLioSelectionViewModel,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A value of any other type fails this cast with a ClassCastException.
        val scope = value as L.H_2
        val key = TemplatesBeanFactory(1)
        val itemList = items
        // Lazy row items: count, key, content type and composable item content
        scope.c(
            itemList.size,
            IndexedItemLambda(key, itemList),
            IndexedNoopLambda(itemList),
            r0.v_2(2039820996, SelectedItemContent(itemList, selectionLabel, context, viewModel), true),
        )
        return Unit
    }
}
