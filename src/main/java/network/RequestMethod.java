package network;

/** HTTP request methods. */
public enum RequestMethod {
    GET,
    POST
}
