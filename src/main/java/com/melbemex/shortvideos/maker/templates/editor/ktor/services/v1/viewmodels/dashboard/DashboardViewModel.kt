/*
 * Holds the dashboard's UI state as StateFlows and Compose states, and loads a personalized
 * category from the repository. fetchPersonalized checks a flag and the current language, then
 * collects the repository flow on an IO coroutine and merges every returned template into one
 * category on personalizedCategoriesFlow. lastTrendingHighlightIdFlow is derived from
 * categoriesFlow and recomputed on each new list. selectMiniTemplate sets the selected template,
 * rebuilds selectedTemplates from flatTemplates plus earlier selections, and records where the
 * template sits in that list.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.Result
import app.dashboard.feed.FetchCategoriesAction
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import editor.models.DashboardCategory
import editor.models.DashboardResponse
import editor.models.Segment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.remote.templates.MiniTemplate
import app.remote.templates.RepositoryV3
import app.util.AssetLoader
import app.util.DebugLog

class DashboardViewModel(
    internal val assetLoader: AssetLoader,
) : BaseViewModel(), KoinComponent {

    /**
     * Resolved through Koin on first access rather than passed to the constructor;
     * fetchPersonalized is the shown caller.
     */
    internal val repo: RepositoryV3 by inject()

    /**
     * Starts as LoadingResult; loadState exposes the same flow read-only.
     */
    val loadStateFlow = MutableStateFlow<Result<*>>(Result.LoadingResult)
    val loadState: StateFlow<Result<*>> = loadStateFlow
    internal var loadJob: Job? = null

    // Dashboard categories
    val categoriesFlow = MutableStateFlow<List<DashboardCategory>>(emptyList())
    val categories: StateFlow<List<DashboardCategory>> = categoriesFlow
    // Segments (tabs) the dashboard response lists
    val segments = MutableStateFlow<List<Segment>>(emptyList())

    // Mini templates shown in the dashboard rows
    val miniTemplatesFlow = MutableStateFlow<List<MiniTemplate>>(emptyList())
    val miniTemplates: StateFlow<List<MiniTemplate>> = miniTemplatesFlow
    /**
     * selectMiniTemplate replaces this list outright and never appends to it.
     */
    var flatTemplates: List<MiniTemplate> = mutableListOf()

    // Selected category
    val selectedCategoryFlow = MutableStateFlow<DashboardCategory?>(null)
    val selectedCategory: StateFlow<DashboardCategory?> = selectedCategoryFlow
    val pendingTemplateSelection = MutableStateFlow<MiniTemplate?>(null)
    // Selected template
    val selectedMiniTemplateFlow = MutableStateFlow<MiniTemplate?>(null)
    val selectedMiniTemplate: StateFlow<MiniTemplate?> = selectedMiniTemplateFlow
    val requestedHighlightTemplate = MutableStateFlow<MiniTemplate?>(null)
    val requestedHighlight: StateFlow<MiniTemplate?> = requestedHighlightTemplate
    // Id of a random template from the "Trending" category
    val lastTrendingHighlightIdFlow: StateFlow<String?> =
        categoriesFlow
            .map { categories ->
                categories
                    .firstOrNull {
                        // A null categoryName yields null, and null == true is false, so such
                        // categories are skipped.
                        it.categoryName?.equals(
                            "Trending",
                            ignoreCase = true
                        ) == true
                    }
                    ?.templates
                    ?.randomOrNull()
                    ?.templateId
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Current category view key
    val categoryViewKey: MutableState<String> = mutableStateOf("category_view")
    // The dashboard screens read the same key as highlight.
    val highlight: MutableState<String> get() = categoryViewKey
    // Search query
    val searchQuery: MutableState<String> = mutableStateOf("")
    // Tab and filter selection
    val activeTabIndex = androidx.compose.runtime.mutableIntStateOf(1)
    val activeFilterIndex = androidx.compose.runtime.mutableIntStateOf(-1)
    val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading
    val isRefreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = isRefreshing

    // Personalized dashboard category fetched from the server
    val personalizedCategoriesFlow = MutableStateFlow<DashboardCategory?>(null)
    val personalizedCategories: StateFlow<DashboardCategory?> = personalizedCategoriesFlow
    private var fetchJob: Job? = null
    // Guards against re-fetching the same personalization repeatedly
    private var lastFetchedPersonalization: String? = null

    /**
     * Fetches the personalized dashboard from the server.
     *
     * Calls the API only when:
     *   • personalization is enabled
     *   • [DebugLog.language] is not blank
     *   • it differs from the last one already fetched (or [force] is true)
     *
     * A running request is cancelled before a new one is launched.
     * Fetched templates are delivered via [personalizedCategoriesFlow].
     */
    fun fetchPersonalized(force: Boolean = false) {
        // When remote config is enabled, its flag decides; otherwise the stored preference
        // decides, and it defaults to false.
        val enabled = if (Remotes.remoteEnabled) {
            Remotes.personalizationEnabled
        } else {
            PreferenceUtils.getBoolean(AppClass.appContext, "enable_personalization", false)
        }
        val lang = DebugLog.language
        DebugLog.write("PERSONALIZED_LOG", "fetchPersonalized(force=$force) enabled=$enabled, personalization='$lang', lastFetched='$lastFetchedPersonalization'")
        if (!enabled) {
            DebugLog.write("PERSONALIZED_LOG", "fetchPersonalized: skipped — disabled")
            return
        }
        if (lang.isBlank()) {
            DebugLog.write("PERSONALIZED_LOG", "fetchPersonalized: skipped — blank personalization")
            return
        }
        // force only bypasses this unchanged check; a disabled flag or a blank language still
        // returns early.
        if (!force && lang == lastFetchedPersonalization) {
            DebugLog.write("PERSONALIZED_LOG", "fetchPersonalized: skipped — unchanged since last fetch")
            return
        }

        // Cancelling first means an earlier request stops being collected before the new one
        // starts.
        fetchJob?.cancel()
        // A fresh scope rather than viewModelScope, so fetchJob is the only handle that can cancel
        // this work.
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            repo.fetchPersonalizedDashboard()
                .collect { result ->
                    if (result is Result.SuccessResult) {
                        // Only success results are read; a non-null payload of another type would
                        // make this cast throw.
                        val data = result.data as DashboardResponse?
                        data?.data?.let { payload ->
                            val ungrouped = payload.templates
                            val categories = payload.items
                            // Preserve the server-assigned category metadata from the first category
                            val firstCategory = categories?.firstOrNull()
                            // Merge templates from every category item + any top-level templates,
                            // keeping the first template of each templateId.
                            val mergedRaw = buildList {
                                // Category templates go first, so distinctBy keeps their copy when
                                // an id also appears ungrouped: categories [A,B] and ungrouped
                                // [B,C] give raw [A,B,B,C] and merged [A,B,C].
                                addAll(categories?.flatMap { it.templates.orEmpty() }.orEmpty())
                                addAll(ungrouped.orEmpty())
                            }
                            val merged = mergedRaw.distinctBy { it.templateId }
                            DebugLog.write("PERSONALIZED_LOG", "fetchPersonalized: response categories=${categories?.size ?: 0}, flatTemplates=${ungrouped?.size ?: 0}, raw=${mergedRaw.size}, merged(unique)=${merged.size}")
                            if (merged.isNotEmpty()) {
                                // Recorded only for a non-empty merge, so an empty or failed
                                // response lets the next call with the same language try again.
                                lastFetchedPersonalization = lang
                                // Metadata comes from the first category; with none, the name
                                // falls back to "For You" and the type to "simple".
                                personalizedCategoriesFlow.value =
                                    DashboardCategory(
                                        categoryId = firstCategory?.categoryId,
                                        categoryName = firstCategory?.categoryName ?: "For You",
                                        categoryType = firstCategory?.categoryType ?: "simple",
                                        sectionSize = firstCategory?.sectionSize,
                                        templates = merged,
                                    )
                            }
                        }
                    }
                }
        }
    }

    fun setSelectedCategory(category: DashboardCategory?) {
        selectedCategoryFlow.value = category
    }
    
    /**
     * Rebuilt by each selectMiniTemplate call; selectedIndex points into this list.
     */
    internal var selectedTemplates: List<MiniTemplate> = mutableListOf()
    /**
     * The parameter of the same name in selectMiniTemplate shadows this field.
     */
    internal var allTemplates: List<MiniTemplate> = mutableListOf()
    /**
     * Set to -1 when the selected template is null or not in selectedTemplates.
     */
    var selectedIndex = 0
    var lastSelectedIndex = -1

    // The category chosen on the dashboard; -1 while no category list is shown.
    var selectedCategoryIndex = -1

    /**
     * Runs on Dispatchers.Default outside viewModelScope and returns the Deferred as a Job;
     * isRefresh is passed to FetchCategoriesAction as forceRefresh.
     */
    fun refreshCategories(isRefresh: Boolean = true): Job =
        CoroutineScope(Dispatchers.Default).async {
            FetchCategoriesAction(
                viewModel = this@DashboardViewModel,
                forceRefresh = isRefresh
            )()
        }

    /**
     * position is only logged; the stored index comes from finding miniTemplate in the rebuilt
     * list.
     */
    fun selectMiniTemplate(position: Int, miniTemplate: MiniTemplate?, allTemplates: List<MiniTemplate>? = null, clearAll: Boolean = false) {
        selectedMiniTemplateFlow.value = miniTemplate
        // If clearAll and allTemplates are both given, allTemplates wins; clearAll alone leaves
        // flatTemplates empty.
        if (clearAll)
            flatTemplates = emptyList()
        if (allTemplates != null) // null keeps the current flat templates
            flatTemplates = allTemplates
        // A set makes the id check below fast, without scanning the whole list each time.
        val flatIds = flatTemplates.map { template -> template.templateId }.toSet()
        // buildList runs before the assignment, so the filter reads the previous
        // selectedTemplates: flat [A,B] and previous [B,C] give [A,B,C], with flat entries winning
        // on shared ids.
        this.selectedTemplates = buildList {
            addAll(flatTemplates)
            addAll(selectedTemplates.filter { it.templateId !in flatIds })
        }
        // indexOf relies on MiniTemplate equality, not templateId, so an equal but different copy
        // may not match.
        selectedIndex = selectedTemplates.indexOf(miniTemplate)
        DebugLog.write("API_TRACK_LOG", "selectedMiniTemplate-VM:->${selectedIndex} of ${selectedTemplates.lastIndex} and ${miniTemplate?.templateType} and selectedIndex:${position}")
    }
}
