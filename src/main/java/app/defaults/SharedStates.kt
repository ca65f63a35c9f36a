/*
 * Defines thirteen composition-local keys, one per view model type, which composables read through
 * current once an enclosing provider has supplied an instance. Each key's default factory calls
 * notProvided, so no key has a usable fallback and a read without a provider throws instead of
 * creating a view model. Because the keys come from staticCompositionLocalOf, supplying a
 * different instance invalidates the whole subtree under the provider rather than only the
 * composables that read it.
 */
package app.defaults

import androidx.compose.runtime.staticCompositionLocalOf
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel

/**
 * The view models that the starter activity provides to the screens below it (StarterScreenContent
 * passes each one with provides). Reading one outside that provider fails with its name.
 */
object SharedStates {
    @JvmField val LocalOthersUIStateControlsViewModel = staticCompositionLocalOf<OthersUIStateControlsViewModel> { notProvided("OthersUIStateControlsViewModel") }
    @JvmField val LocalDashboardViewModel = staticCompositionLocalOf<DashboardViewModel> { notProvided("DashboardViewModel") }
    @JvmField val LocalGeneralViewModel = staticCompositionLocalOf<GeneralViewModel> { notProvided("GeneralViewModel") }
    @JvmField val LocalSegmentsSearchViewModel = staticCompositionLocalOf<SegmentsSearchViewModel> { notProvided("SegmentsSearchViewModel") }
    @JvmField val LocalHandshakeViewModel = staticCompositionLocalOf<HandshakeViewModel> { notProvided("HandshakeViewModel") }
    @JvmField val LocalPelroLioSelectionViewModel = staticCompositionLocalOf<PelroLioSelectionViewModel> { notProvided("PelroLioSelectionViewModel") }
    @JvmField val LocalSettingsViewModel = staticCompositionLocalOf<SettingsViewModel> { notProvided("SettingsViewModel") }
    @JvmField val LocalUIStateControlsViewModel = staticCompositionLocalOf<UIStateControlsViewModel> { notProvided("UIStateControlsViewModel") }
    @JvmField val LocalProjectsDBViewModel = staticCompositionLocalOf<ProjectsDBViewModel> { notProvided("ProjectsDBViewModel") }
    @JvmField val LocalFavoritesViewModel = staticCompositionLocalOf<FavoritesViewModel> { notProvided("FavoritesViewModel") }
    @JvmField val LocalPostViewModel = staticCompositionLocalOf<PostViewModel> { notProvided("PostViewModel") }
    @JvmField val LocalLanguageViewModel = staticCompositionLocalOf<LanguageViewModel> { notProvided("LanguageViewModel") }
    /**
     * The name string passed to notProvided is kept in step with the type argument by hand; a
     * mismatch would only mislabel the error message, not change which key is read.
     */
    @JvmField val LocalSearchFilterViewModel = staticCompositionLocalOf<SearchFilterViewModel> { notProvided("SearchFilterViewModel") }

    /**
     * It returns Nothing so one helper fits as the default of every key whatever its type; error
     * throws IllegalStateException, e.g. reading LocalPostViewModel with no provider fails with
     * "No PostViewModel provided".
     */
    private fun notProvided(name: String): Nothing = error("No $name provided")
}
