package usecase;

/** Makes the default configs of the camera's use cases. */
public interface UseCaseConfigFactory {
}
