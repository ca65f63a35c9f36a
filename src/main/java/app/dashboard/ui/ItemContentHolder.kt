/*
 * Keeps one shared ItemContentLambda of kind 0 wrapped in r0.v_2.
 */
package app.dashboard.ui

object ItemContentHolder {
    @JvmField
    val itemContent: r0.v_2 = r0.v_2(1707962112, ItemContentLambda(0), false)
}
