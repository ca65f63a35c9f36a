/*
 * Holds a single ComposableLambda, created when the object is first accessed, that wraps one
 * AiProjectTileAction instance.
 */
package app.norrilin.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import foryou.AiProjectTileAction

internal object LambdaConstants {
    val lambdaInstance: ComposableLambda = composableLambdaInstance(-1511876178, false, AiProjectTileAction())
}
