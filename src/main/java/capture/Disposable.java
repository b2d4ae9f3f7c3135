package capture;

public interface Disposable {
    void dispose();
}
