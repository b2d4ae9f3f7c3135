package messages;

/** An in-app message's text: its content and its color. */
public final class TextSettings {
    private final String text;
    private final String hexColor;

    public TextSettings(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    public String getText() {
        return text;
    }

    public String getHexColor() {
        return hexColor;
    }
}
