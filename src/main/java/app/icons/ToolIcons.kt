/*
 * Turns each background-remover tool action into a Material vector icon. Every function takes no
 * input and returns a fixed icon from the Icons object, so a screen gets the same glyph for the
 * same tool each time it asks.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

// The background removers' tool icons, from the served material icons.

fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/**
 * Back, undo and redo use the AutoMirrored set, so their arrows flip in right-to-left layouts; the
 * other icons keep one direction.
 */
fun undoIcon(): ImageVector = Icons.AutoMirrored.Filled.Undo

fun redoIcon(): ImageVector = Icons.AutoMirrored.Filled.Redo

fun brushIcon(): ImageVector = Icons.Filled.Brush

fun eraserIcon(): ImageVector = Icons.Filled.CleaningServices

fun resetIcon(): ImageVector = Icons.Filled.Refresh

fun autoIcon(): ImageVector = Icons.Filled.AutoFixHigh

fun manualIcon(): ImageVector = Icons.Filled.Edit

fun clearIcon(): ImageVector = Icons.Filled.Clear

fun closeIcon(): ImageVector = Icons.Filled.Close
