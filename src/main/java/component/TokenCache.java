package component;

/**
 * The in-app message display's component: the display module's providers (the application, the
 * shared window manager, the display metrics) and the window layouts of the four kinds of message.
 */
public final class TokenCache {
    public Object baseProvider;
    public Object sharedProvider;
    public Object configProvider;
    public Object firstWrapper;
    public Object secondWrapper;
    public Object thirdWrapper;
    public Object fourthWrapper;
}
