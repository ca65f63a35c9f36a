package app.dashboard.projects

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Result
import app.dashboard.compose.TemplateNavigator
import app.defaults.SharedStates
import app.preview.renderMiniTemplate

/**
 * The "favorite" panel of the segments tab: the user's favourite templates in a two-column grid,
 * fetched page by page from FavoritesViewModel. A tap opens the template with the "favorite"
 * origin, so the favourites ad keys apply.
 */
@Composable
fun FavoriteNode(context: Context) {
    val favoritesViewModel = SharedStates.LocalFavoritesViewModel.current
    val uiState = favoritesViewModel.uiStateFlow.collectAsState().value
    val gridState = rememberLazyGridState()

    // Each opening of the panel starts again from the first page.
    LaunchedEffect(Unit) {
        favoritesViewModel.pageNumber.intValue = 1
        favoritesViewModel.fetchFavorites()
    }

    // The next page is asked for once the last card shows and the server has more pages.
    val atEnd = remember {
        derivedStateOf {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            last != null && last == gridState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(atEnd.value) {
        if (atEnd.value && uiState !is Result.LoadingResult &&
            favoritesViewModel.pageNumber.intValue < favoritesViewModel.nextPage
        ) {
            favoritesViewModel.pageNumber.intValue += 1
            favoritesViewModel.fetchFavorites()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val templates = (uiState as? Result.SuccessResult)?.data?.data?.miniTemplates.orEmpty()
        LazyVerticalGrid(columns = GridCells.Fixed(2), state = gridState) {
            items(templates.size) { index ->
                renderMiniTemplate(
                    miniTemplate = templates[index],
                    isTemplateModalOpen = false,
                    isCameraPermissionGranted = false,
                    onClickCallback = { template, _ ->
                        TemplateNavigator.navigateToTemplate(context, template.templateType, "favorite")
                    }
                )
            }
        }
        if (uiState is Result.LoadingResult) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
