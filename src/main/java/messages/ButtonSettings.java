package messages;

import java.util.Objects;

/** An in-app message's button: its color and its text, if any. */
public final class ButtonSettings {
    private static final ButtonSettings DEFAULT = new ButtonSettings("", null);

    private final String hexColor;
    private final TextSettings text;

    public ButtonSettings(String hexColor, TextSettings text) {
        this.hexColor = hexColor;
        this.text = text;
    }

    /** The button settings of a message that has no button. */
    public static ButtonSettings getDefaultInstance() {
        return DEFAULT;
    }

    public String getHexColor() {
        return hexColor;
    }

    public boolean hasText() {
        return text != null;
    }

    public TextSettings getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ButtonSettings)) {
            return false;
        }
        ButtonSettings other = (ButtonSettings) o;
        return Objects.equals(hexColor, other.hexColor) && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hexColor, text);
    }
}
