package app.math

object MathUtil {
    /**
     * Where [value] lands when the span around [pivot] is divided by [scale] and moved to
     * [origin]: (value - pivot) / scale + origin, as a zoom by scale about pivot is undone.
     */
    fun interpolate(value: Float, pivot: Float, scale: Float, origin: Float): Float = (value - pivot) / scale + origin
}
