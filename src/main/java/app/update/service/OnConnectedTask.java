/*
 * Runs the connected step on the manager's handler: it stores a service for the binder, links the
 * manager's death recipient to it, clears binding, and then runs and clears the queued
 * pendingTasks.
 */
package app.update.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Класс для обработки успешного подключения к сервису.
 */
public final class OnConnectedTask extends ServiceTask {

    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public OnConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        UpdateServiceManager updateServiceManager = connection.owner;
        AppUpdateService service;
        if (binder == null) {
            service = null;
        } else {
            // Локальная реализация используется напрямую, иначе создаётся прокси над binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = localInterface instanceof AppUpdateService
                    ? (AppUpdateService) localInterface : new AppUpdateServiceProxy(binder);
        }
        updateServiceManager.service = service;

        UpdateLogger logger = updateServiceManager.logger;
        logger.debug("linkToDeath");
        try {
            updateServiceManager.service.asBinder().linkToDeath(updateServiceManager.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed link is logged and setup goes on, so the pending tasks still run.
            logger.error(e, "linkToDeath failed");
        }

        // binding is cleared only after the service has been stored and the link attempted.
        updateServiceManager.binding = false;

        // Tasks queued up to this point run in queue order, and then the whole list is cleared.
        ArrayList pendingTasks = updateServiceManager.pendingTasks;
        int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pendingTasks.get(i)).run();
        }
        updateServiceManager.pendingTasks.clear();
    }
}
