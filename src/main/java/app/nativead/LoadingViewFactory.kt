/*
 * Inflates the loading layout for a given context, with no parent, for use as an AndroidView
 * factory.
 */
package app.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View

internal class LoadingViewFactory : (Context) -> View {
    override fun invoke(ctx: Context): View {
        return LayoutInflater.from(ctx).inflate(R.layout.ad_loading_layout, null)
    }
}
