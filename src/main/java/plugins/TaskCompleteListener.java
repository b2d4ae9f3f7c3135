/*
 * Turns a finished transaction task into one response map and posts it on the main looper. A
 * success puts "complete" set to true. A failure puts the app name and an error map built from the
 * exception.
 */
package plugins;

import appcore.AppHandle;

import errorutil.ErrorMaps;

import eventchannel.EventSink;

import io.flutter.plugins.firebase.firestore.i_2;

import java.util.HashMap;

import tasks.OnCompleteListener;
import tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {

    public final EventSink eventSink;
    public final FirestoreTransactionHandler owner;
    public TaskCompleteListener(FirestoreTransactionHandler owner, EventSink eventSink) {
        this.owner = owner;
        this.eventSink = eventSink;
    }

    @Override
    public void onComplete(Task task) {
        HashMap response = new HashMap<>();
        Exception exception = task.getException();
        FirestoreTransactionHandler handler = this.owner;
        // Failure covers two cases: the task threw, or it finished with an i_2 whose field a holds
        // an exception. A task exception short-circuits this test before getResult is read.
        if (exception == null && ((i_2)task.getResult()).a == null) {
            if (task.getResult() != null) {
                response.put("complete", Boolean.TRUE);
            }
        } else {
            Exception error;
            // The task's own exception wins over one carried in the result.
            if (task.getException() != null) {
                error = task.getException();
            } else {
                error = ((i_2)task.getResult()).a;
            }

            AppHandle app = handler.firestore.g;
            // The app handle is checked before its name is read.
            app.ensureValid();
            response.put("appName", app.name);
            response.put("error", ErrorMaps.fromException(error));
        }

        // Mode 0 sends this single response and then ends the stream.
        handler.mainHandler.post(new SuccessRunnable(eventSink, response, 0));
    }
}
