/*
 * Static checks that throw as soon as a required value is null.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions {

    /**
     * Throws IllegalStateException naming the class's canonical name when value is null; otherwise
     * returns silently.
     */
    public static <T> void requireSet(T value, Class<T> clazz) {
        if (value == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T requireNonNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }
}
