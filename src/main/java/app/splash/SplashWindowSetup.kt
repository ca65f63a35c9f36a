package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity

/**
 * Applies the activity theme and listens for the splash screen view being added to the decor view.
 */
class SplashWindowSetup(activity: StarterActivity) : ThemeApplier(activity) {

    /**
     * One listener per setup; each applyTheme call installs this same instance.
     */
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applyTheme() {
        val activityTheme = activity.theme
        val typedValue = TypedValue()
        applyActivityTheme(activityTheme, typedValue)

        val rootView = activity.window.decorView as ViewGroup
        // The listener removes itself once the first splash screen view is added.
        rootView.setOnHierarchyChangeListener(hierarchyListener)
    }
}
