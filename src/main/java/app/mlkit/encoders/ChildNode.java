/*
 * Node2 subtype with no members of its own.
 */
package app.mlkit.encoders;

public final class ChildNode extends Node2 {
}
