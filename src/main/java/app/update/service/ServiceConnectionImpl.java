/*
 * Android ServiceConnection for UpdateServiceManager whose callbacks only log and post
 * OnConnectedTask or OnDisconnectedTask to the manager's handler, leaving every state change to
 * those tasks.
 */
package app.update.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final UpdateServiceManager owner;

    public ServiceConnectionImpl(UpdateServiceManager updateServiceManager) {
        owner = updateServiceManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        UpdateServiceManager updateServiceManager = owner;
        updateServiceManager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // Обработка подключения выполняется через обработчик
        updateServiceManager.getHandler().post(new OnConnectedTask(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        UpdateServiceManager updateServiceManager = owner;
        updateServiceManager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        // Disconnection is posted the same way, so it runs after any connected step posted before
        // it.
        updateServiceManager.getHandler().post(new OnDisconnectedTask(this));
    }
}
