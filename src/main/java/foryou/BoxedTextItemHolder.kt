package foryou

import r0.v_2

/**
 * Shared wrapper reused by LazyListBuilder for its trailing loading-more item.
 */
object BoxedTextItemHolder {
    @JvmField
    val Item = v_2(
        -396295980,
        AiProjectTileAction(),
        false
    )
}
