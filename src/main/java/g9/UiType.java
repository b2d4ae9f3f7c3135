package g9;

/** Challenge screen kinds, with their EMV 3-D Secure acsUiType codes. */
public enum UiType {
    OTP("01"),
    SINGLE_SELECT("02"),
    MULTI_SELECT("03"),
    OOB("04"),
    HTML("05");

    public final String code;

    UiType(String code) {
        this.code = code;
    }

    /** The kind of an acsUiType code; null for an unknown code. */
    public static UiType of(String code) {
        for (UiType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
