package factories

import android.content.Context
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import injection.DependencyResolver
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
            0 -> TimeoutConfigurations.a(dr as JSONObject, dp as Int)
            else -> {
                MediaPickerViewModel(
                    (dr as DependencyResolver).resolve(Context::class, null) as Context,
                    PickerConfig.defaultConfig
                )
            }
        }
    }
}
