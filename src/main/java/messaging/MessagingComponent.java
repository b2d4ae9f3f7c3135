package messaging;

/**
 * The in-app messaging component that the provider graph builds.
 */
public interface MessagingComponent {
}
