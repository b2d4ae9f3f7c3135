package challenge;

import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

/** A task on the challenge screen's native view. */
public class ChallengeTask {
    public final ChallengeNativeView nativeView;

    public ChallengeTask(ChallengeNativeView nativeView) {
        this.nativeView = nativeView;
    }
}
