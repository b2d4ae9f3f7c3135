package connector;

/** The analytics connector: registers a listener for an origin. */
public interface EventConnector {
    ConnectorHandle register(String origin, ConnectorListener listener);
}
