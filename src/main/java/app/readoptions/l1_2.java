package app.readoptions;

/** Which precondition a write carries. */
public enum l1_2 {
    UPDATE_TIME,
    EXISTS,
    CONDITIONTYPE_NOT_SET
}
