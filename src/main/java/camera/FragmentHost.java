package camera;

import futures.ListenableResult;

/** A camera the registry holds; releasing it ends when the returned future completes. */
public interface FragmentHost {
    ListenableResult release();

    /** The camera's info, whose LiveData gives its state. */
    LiveDataOwner getOwner();
}
