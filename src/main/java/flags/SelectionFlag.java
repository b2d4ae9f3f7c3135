package flags;

/** Whether the cardholder ticked a choice; value is how a challenge request writes it. */
public enum SelectionFlag {
    SELECTED("Y"),
    UNSELECTED("N");

    public final String value;

    SelectionFlag(String value) {
        this.value = value;
    }
}
