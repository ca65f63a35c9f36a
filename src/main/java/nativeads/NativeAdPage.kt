package nativeads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.nativead.NativeAdSection

/** A native ad filling one page of the template details pager; each page position keeps its own view. */
@Composable
fun NativeAdPage(modifier: Modifier, position: Int) {
    key(position) {
        NativeAdSection("template_details", modifier)
    }
}
