/*
 * Announces the request that later writes belong to; ProgressOutputStream treats null as no
 * current request.
 */
package app.requests.progress

import com.facebook.GraphRequest

interface RequestChangeListener {
  fun onRequestChanged(request: GraphRequest?)
}
