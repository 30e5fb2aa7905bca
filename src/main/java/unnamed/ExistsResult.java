package unnamed;

/** The outcome of an existence check: on success, exists is a Boolean; else error is a DirectoryError. */
public class ExistsResult {
    public final boolean success;
    public final Object error;
    public final Object exists;

    public ExistsResult(boolean success, Object error, Object exists) {
        this.success = success;
        this.error = error;
        this.exists = exists;
    }
}
