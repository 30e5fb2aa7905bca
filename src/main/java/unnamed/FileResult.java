package unnamed;

/** The outcome of a file operation: its value on success, else its error. */
public class FileResult {
    public final boolean success;
    public final DirectoryError error;
    public final Object value;

    public FileResult(boolean success, DirectoryError error, Object value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }
}
