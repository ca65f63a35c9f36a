package app.api2

// Body of a `timeout { }` block: it only reads the service's timeout configuration.
private class TimeoutConfigLambda(
    private val repository: ApiService,
) : Function1<Any?, Unit> {

    /**
     * The config argument is ignored, and the value read here is discarded.
     */
    override operator fun invoke(config: Any?) {
        repository.timeoutConfig
    }
}
