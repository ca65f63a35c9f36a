/*
 * Suspend block that, for a non-null sync value, flips the shared favourite state when the value
 * names this template, and then clears the view model's selection.
 */
package ai.bottomsheet

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.remote.templates.MiniTemplate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* compiled from: NewDetailsBottomSheet.kt */
class FavoriteSyncEffect(
    val toSync: String?,
    val miniTemplate: MiniTemplate,
    val viewModelFav: FavoritesViewModel,
    val selected: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sync = toSync
        if (sync != null) {
            val template = miniTemplate
            // The sync value has the form "<prefix>:<templateId>"
            if (template.templateId == sync.split(":")[1]) {
                selected.value = !selected.value
                val value = selected.value
                // The flipped value is copied onto the template, so code that reads the template
                // sees the same state as selected.
                template.isFavourite = value
            }
            // Cleared whether or not the id matched.
            viewModelFav.selection.value = null
        }
    }
}
