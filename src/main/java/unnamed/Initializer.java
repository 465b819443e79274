/*
 * Computes the value of a SynchronizedLazy.
 */
package unnamed;

public interface Initializer<T> {
    T invoke();
}
