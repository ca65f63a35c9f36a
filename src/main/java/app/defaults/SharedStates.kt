package app.defaults

import androidx.compose.runtime.staticCompositionLocalOf as M1_2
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
    @JvmField val defaultIntState = M1_2<OthersUIStateControlsViewModel> { notProvided("OthersUIStateControlsViewModel") }
    @JvmField val floatStateZero = M1_2<DashboardViewModel> { notProvided("DashboardViewModel") }
    @JvmField val longStateZero = M1_2<GeneralViewModel> { notProvided("GeneralViewModel") }
    @JvmField val stateWithHandler = M1_2<SegmentsSearchViewModel> { notProvided("SegmentsSearchViewModel") }
    @JvmField val intState = M1_2<HandshakeViewModel> { notProvided("HandshakeViewModel") }
    @JvmField val doubleState = M1_2<PelroLioSelectionViewModel> { notProvided("PelroLioSelectionViewModel") }
    @JvmField val listState = M1_2<SettingsViewModel> { notProvided("SettingsViewModel") }
    @JvmField val stringState = M1_2<UIStateControlsViewModel> { notProvided("UIStateControlsViewModel") }
    @JvmField val colorState = M1_2<ProjectsDBViewModel> { notProvided("ProjectsDBViewModel") }
    @JvmField val lambdaState = M1_2<FavoritesViewModel> { notProvided("FavoritesViewModel") }
    @JvmField val pointState = M1_2<PostViewModel> { notProvided("PostViewModel") }
    @JvmField val rectState = M1_2<LanguageViewModel> { notProvided("LanguageViewModel") }
    @JvmField val offsetState = M1_2<SearchFilterViewModel> { notProvided("SearchFilterViewModel") }

    private fun notProvided(name: String): Nothing = error("No $name provided")
}
