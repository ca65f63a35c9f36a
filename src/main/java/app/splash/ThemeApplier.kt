/*
 * Resolves attributes from the activity's theme. applyActivityTheme switches the activity to the
 * theme resource that one attribute points to, but only when that attribute resolves.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity

open class ThemeApplier(val activity: StarterActivity) {

    open fun applyTheme() {
        val typedValue = TypedValue()
        val activityTheme = activity.theme
        activityTheme.resolveAttribute(2130970250, typedValue, true)
        // The drawable is fetched only when the attribute resolves. A single TypedValue is reused,
        // so each resolveAttribute overwrites the previous result.
        if (activityTheme.resolveAttribute(2130970248, typedValue, true)) {
            activityTheme.getDrawable(typedValue.resourceId)
        }

        activityTheme.resolveAttribute(2130969922, typedValue, true)
        applyActivityTheme(activityTheme, typedValue)
    }

    fun applyActivityTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // A resourceId of 0 means the attribute points to no resource, so setTheme is skipped.
        if (currentTheme.resolveAttribute(2130969764, typedValue, true) &&
            typedValue.resourceId != 0
        ) {
            activity.setTheme(typedValue.resourceId)
        }
    }
}
