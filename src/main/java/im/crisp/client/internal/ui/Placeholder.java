/*
 * Declares an empty final class with no fields or methods.
 */
package im.crisp.client.internal.ui;

public final class Placeholder {}
