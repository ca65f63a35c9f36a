/*
 * Holds a single composable lambda instance, created when the object is first accessed and then
 * reused.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SliderContentCache {

  val content: ComposableLambda = composableLambdaInstance(-1794870938, false, IconContentLambda(0))

}
