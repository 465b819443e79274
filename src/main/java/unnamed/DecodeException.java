/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package unnamed;

public class DecodeException extends RuntimeException{
    public DecodeException(String msg) {
        super(msg);
    }
}
