/*
 * Unchecked exception for protocol state errors, catchable wherever IllegalStateException is
 * caught.
 */
package unnamed;

public final class ProtocolStateException extends IllegalStateException {
    /** The serial ID. */
    private static final long serialVersionUID = 1644750035281290266L;

    public ProtocolStateException(String message) {
        super(message);
    }
}
