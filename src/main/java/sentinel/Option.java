package sentinel;

/** A value that may be absent; sentinel/Absent.java implements it as the shared absent case. */
public interface Option<R> {
}
