package foryou

import r0.v_2

/**
 * Shared wrapper reused by GridContentBuilder for its trailing item while loading.
 */
object EmptyItemHolder {
    @JvmField
    val Item = v_2(
        -525480708,
        EmptyItemContent(),
        false
    )
}
