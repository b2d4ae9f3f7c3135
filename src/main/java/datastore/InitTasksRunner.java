package datastore;

import app.session.SessionHolder;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs the data store's init tasks (the holder's list) in order, then reads the data. */
public final class InitTasksRunner implements Callable<Object> {
    public final DataStoreCore store;
    public final SessionHolder holder;
    public final Object continuation;

    public InitTasksRunner(DataStoreCore store, SessionHolder holder, Object continuation) {
        this.store = store;
        this.holder = holder;
        this.continuation = continuation;
    }

    @Override
    public Object call() throws Exception {
        for (Object task : (List<?>) holder.third) {
            ((Runnable) task).run();
        }
        return DataStoreCore.readDataOrRecover(store, true);
    }
}
