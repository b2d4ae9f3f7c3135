package loading;

/** Why a load asks to run again. */
public enum Reschedule {
    SWITCH_TO_SOURCE_SERVICE
}
