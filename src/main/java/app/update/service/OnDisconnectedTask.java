/*
 * Disconnected step run on the manager's handler: it detaches the death recipient from the current
 * service, then drops the service and clears binding.
 */
package app.update.service;

/**
 * Задача, выполняемая при отключении от сервиса.
 */
public final class OnDisconnectedTask extends ServiceTask {

    public final ServiceConnectionImpl connection;

    public OnDisconnectedTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        UpdateServiceManager updateServiceManager = connection.owner;
        updateServiceManager.logger.debug("unlinkToDeath");
        // Expects service to be set; the unlink must come before service is nulled because it is
        // reached through that field.
        updateServiceManager.service.asBinder().unlinkToDeath(updateServiceManager.deathRecipient, 0);
        updateServiceManager.service = null;
        updateServiceManager.binding = false;
    }
}
