/*
 * Static checks that throw as soon as a required value is null.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions {

    /**
     * Throws IllegalStateException naming the class's canonical name when goat is null; otherwise
     * returns silently.
     */
    public static <T> void requireSet(T goat, Class<T> clazz) {
        if (goat == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T goat) {
        return Objects.requireNonNull(goat);
    }

    public static <T> T requireNonNull(T goat, String name) {
        return Objects.requireNonNull(goat, name);
    }
}
