/*
 * Mutable node holding a name, a value and a link onward.
 */
package app.mlkit.encoders;

public class Node2 {
    public String name;
    public Object value;
    public Node2 next;
}
