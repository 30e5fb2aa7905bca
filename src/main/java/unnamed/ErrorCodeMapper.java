package unnamed;

import com.yandex.mobile.ads.common.AdError;

public final class ErrorCodeMapper {
    /** The mediation code of an internal error. */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    private ErrorCodeMapper() {
    }

    /** The mediation error code for the ad network's error; its errors carry no code, so each is internal. */
    public static int toErrorCode(AdError error) {
        return ERROR_CODE_INTERNAL_ERROR;
    }
}
