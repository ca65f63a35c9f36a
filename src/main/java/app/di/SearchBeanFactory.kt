package app.di

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

class SearchBeanFactory : Function2<sg.a_2, og.a_2, SearchViewModel> {
    /**
     * Needs nothing from the scope; params is ignored as well.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): SearchViewModel {
        return SearchViewModel()
    }
}
