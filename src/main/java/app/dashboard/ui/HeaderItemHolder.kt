/*
 * Keeps one shared HeaderItemLambda wrapped in r0.v_2, built once.
 */
package app.dashboard.ui

object HeaderItemHolder {
    @JvmField
    val itemContent: r0.v_2 = r0.v_2(-789185283, HeaderItemLambda(), false)
}
