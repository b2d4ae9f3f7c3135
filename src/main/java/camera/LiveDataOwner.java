package camera;

import androidx.lifecycle.LiveData;

/** Owns a LiveData that others observe. */
public interface LiveDataOwner {
    LiveData getLiveData();
}
