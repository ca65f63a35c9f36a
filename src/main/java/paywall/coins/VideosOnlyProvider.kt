/*
 * Looks up the offer at index, throwing when it is out of range, and returns null.
 */
package paywall.coins

import app.inapp.models.InAppOptionModel

internal class VideosOnlyProvider(private val offers: List<InAppOptionModel>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        offers[index]
        return null
    }
}
