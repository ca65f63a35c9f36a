package R

object CompositionLocals {
    /**
     * Each local takes its default from a factory object, not a fixed value.
     */
    val DefaultCompositionLocal = androidx.compose.runtime.D_2.c(DefaultValueFactory(0))

    val FallbackCompositionLocal = androidx.compose.runtime.D_2.c(LocalFactory)
}
