// Stands in for lifecycle-livedata's obfuscated MutableLiveData subclass (l0_2) that CameraX's
// observables keep their value in. Not in the served jar under this name.
package androidx.lifecycle;

public class l0_2 extends MutableLiveData {
}
