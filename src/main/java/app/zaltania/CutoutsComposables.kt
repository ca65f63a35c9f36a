/*
 * Holds three shared v_2 values, each created once from a fixed integer, a lambda object and
 * false, so every caller reuses the same instances.
 */
package app.zaltania

import app.dispatch.ComposeLambdaFunction
import r0.v_2

object CutoutsComposables {
  val lambdaRowContent: v_2 = v_2(
    1253365952,
    ComposeLambdaFunction(1),
    false
  )

  val lambdaItemContent: v_2 = v_2(
    1666348446,
    ComposableLambdaZero(0),
    false
  )

  val lambdaTitleContent: v_2 = v_2(
    -823476779,
    ComposableLambdaNoArg(),
    false
  )
}
