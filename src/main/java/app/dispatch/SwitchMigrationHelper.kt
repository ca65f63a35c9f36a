/*
 * Callable with three branches chosen by kind: 0 forwards to tl2.a, 1 rebuilds a text value from a
 * node's shared state and appends it to a list, and any other kind returns a one-element list
 * holding a d2.b_2 built from the context p1 and the name in first's field a.
 */
package app.dispatch

import android.content.Context
import b0.r_2
import e1.z0_2
import yads.jh5
import yads.tl2

class SwitchMigrationHelper(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> tl2.a(first as tl2, p1 as jh5)
            1 -> {
                val node = first as r_2
                @Suppress("UNCHECKED_CAST")
                val list = p1 as MutableList<e1.t0_2>
                // When n is null nothing is added to the list and the branch returns false.
                val sharedState = node.M1().n
                // Rebuilds the cached layout result with the node's current style and color
                val transformedText = sharedState?.let { state ->
                    val annotatedString = state.a
                    // Copies every field of state.a except the second, which is replaced by the
                    // value from z0_2.e built from the node's c and m.
                    val paragraph = e1.r0_2(
                        annotatedString.a,
                        z0_2.e(node.c, node.m?.a() ?: D0.A_2.n, 0L, null, null, null, 0L, null, 0, 0L, 16777214),
                        annotatedString.c,
                        annotatedString.d,
                        annotatedString.e,
                        annotatedString.f,
                        annotatedString.g,
                        annotatedString.h,
                        annotatedString.i,
                        annotatedString.j
                    )
                    // state.b and state.c carry over unchanged, so only the rebuilt paragraph
                    // differs from the cached value.
                    e1.t0_2(paragraph, state.b, state.c)
                }
                if (transformedText != null) {
                    list.add(transformedText)
                }
                // True exactly when an item was appended, letting the caller tell a missing state
                // from a rebuilt one.
                transformedText != null
            }
            else -> {
                val preferences = first as k8.e_2
                val context = p1 as Context
                val sharedPreferencesName = preferences.a
                val keysToMigrate = e2.h_2.a
                val callback = e2.g_2(keysToMigrate, null)
                val factory = e2.f_2(3, null)
                val tables = d2.c_2.a
                val fileMigrationHelper = d2.b_2(context, sharedPreferencesName, tables, callback, factory)
                // A new list is built on each call.
                listOf(fileMigrationHelper)
            }
        }
    }
}
