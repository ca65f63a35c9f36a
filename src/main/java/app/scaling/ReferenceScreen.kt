package app.scaling

import androidx.compose.ui.unit.dp

/** The screen size that layouts are drawn for: sizes scale by the device's smaller side over this. */
object ReferenceScreen {
    val referenceSize = 360.dp
}
