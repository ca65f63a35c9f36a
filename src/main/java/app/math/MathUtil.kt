package app.math

object MathUtil {
    /**
     * Where [value] lands when the span around [pivot] is divided by [scale] and moved to
     * [origin]: (value - pivot) / scale + origin, as a zoom by scale about pivot is undone.
     */
    fun interpolate(value: Float, pivot: Float, scale: Float, origin: Float): Float = (value - pivot) / scale + origin

    /** Where content of [size] starts when centred in [span] from [origin]: (span - size) / [divisor] + origin. */
    fun centered(span: Int, size: Float, divisor: Float, origin: Float): Float = (span - size) / divisor + origin
}
