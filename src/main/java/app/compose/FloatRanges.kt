package app.compose

/**
 * The colour picker's range slider names for Kotlin's float range (used by app.colorpicker's
 * RangeSliderPointerHandler, DragDirectionLambda and DragChangeLambda): the slider's bounds, the
 * picked range it holds and the range it reports to its callback are all ranges of floats.
 */
typealias FloatRange = ClosedFloatingPointRange<Float>
typealias RangeValue = ClosedFloatingPointRange<Float>

/** The range from [start] to [endInclusive], as the slider builds the one it reports. */
fun RangeValue(start: Float, endInclusive: Float): RangeValue = start..endInclusive
