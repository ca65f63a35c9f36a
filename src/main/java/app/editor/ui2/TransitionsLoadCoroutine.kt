package app.editor.ui2

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel

// Coroutine body: asks the view model to load transitions
internal suspend fun transitionsLoadCoroutine(viewModel: TransitionsViewModel)
{
    // Delegates entirely to loadMoreTransitions and adds no error handling of its own.
    viewModel.loadMoreTransitions()
}
