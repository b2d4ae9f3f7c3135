package app.camera;

/** The session config builder that use cases fill. */
public class SessionConfigBuilder extends SessionConfigBuilderBase {
}
