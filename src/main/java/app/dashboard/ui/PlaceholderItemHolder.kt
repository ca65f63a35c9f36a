/*
 * Keeps one shared PlaceholderItemLambda wrapped in r0.v_2, built once.
 */
package app.dashboard.ui

object PlaceholderItemHolder {
    @JvmField
    val itemContent: r0.v_2 = r0.v_2(570321944, PlaceholderItemLambda(), false)
}
