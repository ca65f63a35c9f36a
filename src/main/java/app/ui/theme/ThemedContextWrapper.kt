/*
 * Wraps an activity so that resources and theme come from a second context, while other system
 * services still come from the activity. The layout inflater is cloned once, so views it inflates
 * see this wrapper's resources and theme.
 */
package app.ui.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.LayoutInflater

class ThemedContextWrapper(activity: Activity, private val baseContext: Context) : ContextWrapper(activity) {

    private var inflater: LayoutInflater? = null

    override fun getResources(): Resources {
        return baseContext.resources
    }


    override fun getSystemService(name: String): Any? {

        if (LAYOUT_INFLATER_SERVICE == name) {

            if (inflater == null) {

                // Cloning with this wrapper makes inflated views resolve resources and theme
                // through it. The clone is cached, so later lookups return the same inflater.
                inflater = (super.getSystemService(name) as LayoutInflater).cloneInContext(this)

            }
            return inflater

        }

        return super.getSystemService(name)

    }
    override fun getTheme(): Resources.Theme {
        return baseContext.theme
    }

}
