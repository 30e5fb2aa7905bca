package unnamed;

/** Why a storage operation failed. */
public enum ErrorCode {
    FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION,
    FIVE_DIRECTORY_FILE_DELETE_FAILED,
    FIVE_DIRECTORY_FILE_DELETE_EXCEPTION
}
