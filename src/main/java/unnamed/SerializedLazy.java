/*
 * The serialized form of a lazy value: already initialized with the value it is built with.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class SerializedLazy<T> implements Lazy<T>, Serializable {
    private static final long serialVersionUID = 1L;

    public final T value;

    public SerializedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
