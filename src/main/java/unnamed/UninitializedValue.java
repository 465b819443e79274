/*
 * Sentinel that marks a lazy value not computed yet, so that null can be a computed value.
 */
package unnamed;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
