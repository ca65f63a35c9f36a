/*
 * Holds one composable lambda, keyed -1760323136, whose content is TransitionUploadIcon.
 */
package app.editor.ui2

object TransitionLambdas
{
    val uploadIconContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        -1760323136,
        false,
        TransitionUploadIcon()
    )
}
