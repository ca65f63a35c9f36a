package ads2

object FloatPacker {

    var firstFlag = false
    var secondFlag = false
    var storedValue = 0L
    var thirdFlag = false
    var fourthFlag = false
    var fifthFlag = false

    fun packFloats(high: Float, low: Float): Long {
        // The mask keeps a negative low from overwriting high's 32 bits.
        return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
