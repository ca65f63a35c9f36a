@file:JvmName("SizeSpec")

package app.dispatch

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified

/** Size is a value class whose packed value Java can't read; DispatchSupplierF's selector 2 asks here. */
fun isSpecifiedSize(size: Any): Boolean = (size as Size).isSpecified
