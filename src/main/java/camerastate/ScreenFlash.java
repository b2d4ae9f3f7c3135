package camerastate;

/** Lights the screen as a flash until the given deadline, then tells the listener. */
public interface ScreenFlash {

    void apply(long expirationTimeMillis, FlashListener listener);
}
