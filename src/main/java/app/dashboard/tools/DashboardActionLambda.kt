package app.dashboard.tools

import android.content.Context
import analytics.events.EventLogger
import androidx.compose.runtime.MutableState
import app.compress.CompressVideoUiState
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.DashboardReelPickerScreen
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.navigateTo
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import com.unity3d.services.core.di.UnityAdsModule
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException

/**
 * Function object shared by several actions: [caseIndex] selects the action,
 * [primary] and [secondary] hold the values it works on.
 */
class DashboardActionLambda(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : () -> Any? {

    /** Creates the case 3 action for [context] and [name]. */
    constructor(context: Context, name: String) : this(3, name, context)

    /**
     * Each case casts primary and secondary to fixed types. A wrong pair for a caseIndex throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val viewModel = primary as UIStateControlsViewModel
            val context = secondary as Context
            // Uses "Portrait" when no orientation was picked.
            viewModel.orientation.value = DashboardReelPickerScreen.orientation ?: "Portrait"
            viewModel.fillMode.value = "FILL"
            navigateTo(context, "auto_cuts")
            Unit
        }
        1 -> {
            // This cast is unchecked, so a lambda of the wrong shape fails only when it is called.
            val onSelect = primary as (String) -> Unit
            val tab = secondary as MutableState<String>
            EventLogger.logEvent("language_screen_done")
            onSelect(tab.value)
        }
        2 -> {
            val state = primary as MutableState<CompressVideoUiState>
            val expanded = secondary as MutableState<Boolean>
            // Toggling is ignored while compression is running.
            if (!state.value.isProcessing) {
                expanded.value = !expanded.value
            }
            Unit
        }
        3 -> {
            // The secondary constructor stores name as primary and context as secondary, which
            // matches this cast order.
            ActivityUtils.openScreen(secondary as Context, primary as String)
            Unit
        }
        4 -> ServiceProvider.u2(primary as UnityAdsModule, secondary as ServicesRegistry)
        else -> {
            val descriptor = primary as SerialDescriptor
            val json = secondary as Json
            // Maps each alternative JSON name to the index of the element that declares it.
            val builder = mutableMapOf<String, Int>()
            val jsonConfig = json.configuration
            pf.A_2.d(descriptor, json)
            val descriptorCount = descriptor.elementsCount
            for (i in 0 until descriptorCount) {
                val annotations = descriptor.getElementAnnotations(i)
                // Elements with no JsonNames annotation are skipped, and so are elements with more
                // than one.
                val jsonNames = annotations.filterIsInstance<JsonNames>().singleOrNull()
                if (jsonNames != null) {
                    for (name in jsonNames.names) {
                        val isEnum =
                            descriptor.kind == SerialKind.ENUM
                        val entityType = if (isEnum) "enum value" else "property"
                        // A name claimed twice throws, even twice within one element, and the
                        // message names both elements.
                        if (builder.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for $entityType ${descriptor.getElementName(
                                    i
                                )}" + " is already one of the names for $entityType " +
                                        "${descriptor.getElementName(builder.getValue(name))} in $descriptor"
                            )
                        }
                        builder[name] = i
                    }
                }
            }
            // Returns an empty map when no element declares alternative names.
            if (builder.isEmpty()) emptyMap<String, Int>() else builder
        }
    }
}
