package callbacks

/**
 * A callback for an ad's click that has nothing to do on that screen: the kind names the caller
 * and the clicked flag is ignored.
 */
class FallbackAction(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {}
}
