/*
 * Checked exception thrown when decoder probing for a mime type fails.
 */
package decoder;

public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
