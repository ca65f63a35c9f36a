/*
 * A Context that delegates everything to base except resources, which come from resourceContext
 * instead.
 */
package app.language.selection

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class ResourcesContextWrapper(base: Context, val resourceContext: Context) :
    ContextWrapper(base) {

    override fun getResources(): Resources = resourceContext.resources
}
