/*
 * Holds a single shared composable item lambda that draws LabelItemContent.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ContentSingletons {
  val itemLambda: @Composable LazyItemScope.() -> Unit = { LabelItemContent() }
}
