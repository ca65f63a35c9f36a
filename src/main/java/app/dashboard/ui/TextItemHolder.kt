/*
 * Keeps one shared TextItemLambda of kind 0 wrapped in r0.v_2.
 */
package app.dashboard.ui

object TextItemHolder {
    @JvmField
    val itemContent: r0.v_2 = r0.v_2(1643842210, TextItemLambda(0), false)
}
