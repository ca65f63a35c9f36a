/*
 * A callback that jumps to a fixed page and records that page in the shared index state, but only
 * while the expanded flag is false.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
  private val pageIndex: Int,
  private val pager: LazyListState,
  private val scope: CoroutineScope,
  private val indexState: MutableIntState,
  private val expandedState: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    if (!expandedState.value) {
      indexState.intValue = pageIndex
      // The index changes right away, before the launched scroll coroutine runs.
      scope.launch { pager.scrollToItem(pageIndex) }
    }
  }
}
