// Lets Java box and unbox Compose's value classes (Offset, Size, IntSize) by their packed Long:
// Java can't call their packed constructors or read packedValue, which Compose 1.7.5 keeps internal.
// Floats are packed as Compose does: the first value's bits in the high 32, the second's in the low 32.
@file:JvmName("PackedValues")

package app.compose

import ads2.FloatPacker
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private fun high(packed: Long): Int = (packed shr 32).toInt()

private fun low(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

private fun pack(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)

fun offset(packed: Long): Any = Offset(Float.fromBits(high(packed)), Float.fromBits(low(packed)))

fun packedOffset(offset: Any): Long = (offset as Offset).let { FloatPacker.packFloats(it.x, it.y) }

fun size(packed: Long): Any = Size(Float.fromBits(high(packed)), Float.fromBits(low(packed)))

fun packedSize(size: Any): Long = (size as Size).let { FloatPacker.packFloats(it.width, it.height) }

fun intSize(packed: Long): Any = IntSize(high(packed), low(packed))

fun packedIntSize(intSize: Any): Long = (intSize as IntSize).let { pack(it.width, it.height) }

/** The pointer input area's size (PointerInputScope.size), packed as IntSize packs it. */
fun packedScopeSize(scope: PointerInputScope): Long = packedIntSize(scope.size)

/** The pointer's position (PointerInputChange.position), packed as Offset packs it. */
fun packedPosition(change: PointerInputChange): Long = packedOffset(change.position)

/** Boxes a Dp (a value class Java can't build) from its value in dp. */
fun dp(value: Float): Any = androidx.compose.ui.unit.Dp(value)

/** An IntOffset's packed value (x in the high 32 bits, y in the low), which Java can't read. */
fun packedIntOffset(intOffset: Any): Long = (intOffset as IntOffset).let { pack(it.x, it.y) }

/** The packed Long of a boxed Color (Java reads no value-class field). */
fun packedColor(color: Any): Long = (color as androidx.compose.ui.graphics.Color).value.toLong()
