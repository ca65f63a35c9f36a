/*
 * Holds one shared composable wrapper around IconItemsContent, which is used for the feature-rows
 * item.
 */
package app.paywall.ui

import androidx.compose.runtime.internal.composableLambdaInstance

val ItemsSingletons = composableLambdaInstance(473223513, false, IconItemsContent())
