package unnamed;

/** Input that does not have the format it must have. */
public class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
