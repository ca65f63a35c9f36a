package cache;

/**
 * Makes a new, empty instance each time it is asked (ConcurrentMapFactory's map).
 */
public interface InstanceFactory {
    Object create();
}
