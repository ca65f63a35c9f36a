package app.di

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel

class TransitionsBeanFactory : Function2<sg.a_2, og.a_2, TransitionsViewModel> {
    /**
     * Ignores scope and params; each call constructs a new instance.
     */
    override fun invoke(scope: sg.a_2, params: og.a_2): TransitionsViewModel {
        return TransitionsViewModel()
    }
}
