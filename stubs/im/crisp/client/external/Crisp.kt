// Stand-in for the Crisp chat SDK's entry point, which no registry here serves: the support chat
// service can't be had, so configure only keeps the website id that ChatActivity shows.
package im.crisp.client.external

import android.content.Context

object Crisp {
    @JvmStatic
    var websiteId: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }
}
