package cardinal;

/** The result of setup: value is the reference the service registered this device's data under. */
public final class CardinalSetupResult {
    public final String value;

    public CardinalSetupResult(String value) {
        this.value = value;
    }
}
