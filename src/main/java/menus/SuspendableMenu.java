package menus;

import android.view.Menu;

/** A menu whose item updates can be held while it is rebuilt. */
public interface SuspendableMenu extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
