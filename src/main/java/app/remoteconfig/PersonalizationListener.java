package app.remoteconfig;

/** Told of each config value read; logs the personalization choices behind it. */
public final class PersonalizationListener {

    public final Personalization personalization;

    public PersonalizationListener(Personalization personalization) {
        this.personalization = personalization;
    }
}
