package factories

import android.content.Context
// import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.scope.Scope
import app.media.PickerConfig
import org.json.JSONObject

/**
 * kind decides what invoke builds.
 */
class FactoryLambda(val kind: Int) : Function2<Any, Any, Any?> {
    override fun invoke(dr: Any, dp: Any): Any? {
        return when (kind) {
            // Any kind other than 0 builds the view model and ignores dp. A wrong argument type
            // throws ClassCastException.
            // 0 -> TimeoutConfigurations.a(dr as JSONObject, dp as Int)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                MediaPickerViewModel(
                    (dr as Scope).get(Context::class, null) as Context,
                    PickerConfig.DEFAULT
                )
            }
        }
    }
}
