package request;

/**
 * A load in progress for a target.
 */
public interface Request {
}
