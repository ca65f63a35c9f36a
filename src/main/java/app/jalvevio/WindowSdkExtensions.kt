/*
 * A concrete ExtensionVersionGate with no members of its own, returned by Factory.create.
 */
package app.jalvevio

internal class WindowSdkExtensions : ExtensionVersionGate() {

}
