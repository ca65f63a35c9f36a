/*
 * Stateless implementation of po1 that adds no members of its own.
 */
package app.dispatch;

import yads.po1;

public final class EmptyMarker implements po1 {
}
