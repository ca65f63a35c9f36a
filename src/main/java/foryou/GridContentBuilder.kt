/*
 * Fills a grid scope from tracksState. scope.a gets the track count, an ItemKeyMapper over
 * FileKeyFormatter and the tracks, an ItemContentMapper, and ListItemContent wrapped by v_2 under
 * a fixed key. When AudioScreen.isLoading is true for loadingState, EmptyItemHolder.Item then goes
 * to N_2.d.
 */
package foryou

import M.N_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import r0.v_2

class GridContentBuilder(
    val tracksState: s0_2<*>,
    val selectedState: s0_2<*>,
    val hasMore: Boolean,
    val onSelect: AudioScreen,
    val pendingState: q0_2,
    val loadingState: s0_2<*>,
) : Function1<N_2, Unit> {

    override operator fun invoke(scope: N_2) {
        val tracks = tracksState.value as List<*>
        val selectedTrack = selectedState
        // Keys take selectedState's value as their prefix: prefix a at index 3 yields file_a_3_
        // followed by the uri.
        val keyFormatter = FileKeyFormatter(selectedTrack)

        val spanCount = tracks.size
        val spanProvider = ItemKeyMapper(keyFormatter, tracks)
        val itemSpanProvider = ItemContentMapper(tracks)
        val itemContent = ListItemContent(
            tracks,
            hasMore,
            onSelect,
            pendingState,
            selectedTrack
        )

        scope.a(
            spanCount,
            spanProvider,
            itemSpanProvider,
            v_2(
                -1942245546,
                itemContent,
                true
            )
        )

        if (AudioScreen.isLoading(loadingState)) {
            N_2.d(
                scope,
                null,
                EmptyItemHolder.Item,
                7
            )
        }
    }
}
