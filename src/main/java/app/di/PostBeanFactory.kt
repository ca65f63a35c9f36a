package app.di

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel

class PostBeanFactory : Function2<sg.a_2, og.a_2, PostViewModel> {
    /**
     * Needs nothing from the scope; params is ignored as well.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): PostViewModel {
        return PostViewModel()
    }
}
