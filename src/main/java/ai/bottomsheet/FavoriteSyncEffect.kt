package ai.bottomsheet

import Re.I_2
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.remote.templates.MiniTemplate

/* compiled from: NewDetailsBottomSheet.kt */
@Be.f_2(c = "com.melbemex.shortvideos.maker.templates.editor.features.template.details.bottoms.NewDetailsBottomSheetKt\$NewBottomSheetLayout\$7\$1", f = "NewDetailsBottomSheet.kt", l = [], m = "invokeSuspend", v = 1)
class FavoriteSyncEffect(
    val toSync: String?,
    val miniTemplate: MiniTemplate,
    val viewModelFav: FavoritesViewModel,
    val selected: MutableState<Boolean>,
    completion: ze.b_2<in FavoriteSyncEffect>?
) : Be.k_2(2, completion as ze.b_2<Any?>?), Function2<I_2, ze.b_2<*>, Any?> {

    override fun create(value: Any?, completion: ze.b_2<*>): ze.b_2<Unit> {
        return FavoriteSyncEffect(toSync, miniTemplate, viewModelFav, selected, completion as ze.b_2<in FavoriteSyncEffect>) as ze.b_2<Unit>
    }

    override fun invoke(scope: I_2, completion: ze.b_2<*>): Any? {
        return (create(scope, completion) as FavoriteSyncEffect).invokeSuspend(Unit)
    }

    /**
     * A null sync value does nothing, and the state is left untouched.
     */
    override fun invokeSuspend(result: Any): Any? {
        we.o_2.b(result)
        val sync = toSync
        if (sync != null) {
            val template = miniTemplate
            // The sync value has the form "<prefix>:<templateId>"
            if (template.id == sync.split(":")[1]) {
                // The local state is flipped rather than set. The new value is then mirrored into
                // the template so the icon, which reads the template, agrees.
                selected.value = !selected.value
                val value = selected.value
                template.isFavorite = value
            }
            // This is cleared whether or not the id matched, so a given sync value is handled
            // once.
            viewModelFav.favoritesSyncState.value = null
        }
        return Unit
    }
}
