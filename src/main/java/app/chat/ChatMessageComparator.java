/*
 * Raw Comparator that casts both arguments to ChatMessage, so other types throw
 * ClassCastException, and returns whatever a_2.b gives.
 */
package app.chat;

import im.crisp.client.internal.data.ChatMessage;

import java.util.Comparator;

public final class ChatMessageComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return im.crisp.client.internal.b.a_2.b((ChatMessage) obj, (ChatMessage) obj2);
    }
}
