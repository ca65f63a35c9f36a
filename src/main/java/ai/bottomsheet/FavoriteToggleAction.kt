package ai.bottomsheet

import Re.I_2
import analytics.Analytics
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import app.remote.templates.MiniTemplate
import utils.StringUtils

/* compiled from: NewDetailsBottomSheet.kt */
@Be.f_2(c = "com.melbemex.shortvideos.maker.templates.editor.features.template.details.bottoms.NewDetailsBottomSheetKt\$NewBottomSheetLayout\$8\$3\$3\$1\$1", f = "NewDetailsBottomSheet.kt", l = [337], m = "invokeSuspend", v = 1)
class FavoriteToggleAction(
    val miniTemplate: MiniTemplate,
    val viewModelFav: FavoritesViewModel,
    val selected: MutableState<Boolean>,
    completion: ze.b_2<in FavoriteToggleAction>?
) : Be.k_2(2, completion as ze.b_2<Any?>?), Function2<I_2, ze.b_2<*>, Any?> {
    /**
     * This is the step of the suspend state machine: 0 before toggleFavorite is called and 1 after
     * it resumes.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: ze.b_2<*>): ze.b_2<Unit> {
        return FavoriteToggleAction(miniTemplate, viewModelFav, selected, completion as ze.b_2<in FavoriteToggleAction>) as ze.b_2<Unit>
    }

    override fun invoke(scope: I_2, completion: ze.b_2<*>): Any? {
        return (create(scope, completion) as FavoriteToggleAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = Ae.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                we.o_2.b(result)
                val template = miniTemplate
                var title = template.title
                if (title == null) {
                    // A missing title or category is logged with the same fallback string rather
                    // than skipped.
                    title = StringUtils.getString(2131953348)
                }
                var category = template.category
                if (category == null) {
                    category = StringUtils.getString(2131953348)
                }
                Analytics.logEvent(title, category, "fav_template")
                var id = template.id
                // A null id is sent to toggleFavorite as an empty string.
                if (id == null) {
                    id = ""
                }
                // The requested value is the inverse of the current selection. The selected state
                // itself is not changed here.
                val favorite = !selected.value
                label = 1
                // label is set before the call so that a suspended call resumes in branch 1. In
                // that case the suspension marker is returned to the caller.
                if (viewModelFav.toggleFavorite(template, id, favorite, this) === suspended) {
                    return suspended
                }
            }
            // After resuming, only the result is checked, and the action ends.
            1 -> we.o_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
