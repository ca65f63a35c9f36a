/*
 * Google Play services connection-failure listener with no state that passes each ConnectionResult
 * unchanged to the static mc_2.a.
 */
package app.tasks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.mc_2;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        mc_2.a(connectionResult);
    }
}
