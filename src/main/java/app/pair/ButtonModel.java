package app.pair;

/** An in-app message's button: its text and its color. */
public final class ButtonModel {
    public final StringPair text;
    public final String hexColor;

    public ButtonModel(StringPair text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}
