package camerastate;

/** Told when the screen flash UI has been applied. */
public interface FlashListener {

    void onCompleted();
}
