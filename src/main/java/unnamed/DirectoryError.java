package unnamed;

/** A failed storage operation: its code, a message naming the path, and the cause if any. */
public class DirectoryError {
    public final ErrorCode code;
    public final String message;
    public final Throwable cause;

    public DirectoryError(ErrorCode code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
