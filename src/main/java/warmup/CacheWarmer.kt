package warmup

import com.google.firebase.FirebaseApp
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/**
 * Lazily supplies a value chosen by kind. Kind 1 gives the FirebaseApp, set up for the app
 * context if onCreate has not done it yet; any other kind returns Unit.
 */
class CacheWarmer(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> FirebaseApp.initializeApp(AppClass.appContext)
        else -> Unit
    }
}
