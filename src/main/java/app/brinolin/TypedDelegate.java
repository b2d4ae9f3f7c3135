/*
 * Adapts one stored object, target, to four callback interfaces, with the kind fixed at
 * construction choosing what each callback does with it. Every method casts target to the type its
 * branch expects. A kind paired with the wrong sort of target therefore fails with
 * ClassCastException only when that callback runs.
 */
package app.brinolin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

import kotlin.jvm.functions.Function1;

import values.ComputedValue;

public final class TypedDelegate implements tasks.Continuation, com.solretix.crypto.MapFactory, media.ListenerEvent, futures.Function {
    /**
     * Final, so one instance takes the same branch in each method on every call.
     */
    public final int kind;
    public final Object target;
    public TypedDelegate(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object then(tasks.Task t) throws Exception {
        switch (kind) {
            // The incoming task t is read in neither branch. The Callable's own Task is returned
            // as it is, and any exception the Callable throws propagates out of then.
            case 2: { return (tasks.Task) ((java.util.concurrent.Callable) target).call(); }
            // Any kind other than 2 treats target as a Runnable, runs it, then returns
            // a task already completed with null.
            default: { ((Runnable) target).run(); return tasks.Tasks.forResult(null); }
        }
    }
    @Override public Object getInstance() {
        switch (kind) {
            // For an InvocationTargetException, the constructor's own exception becomes the cause,
            // while an InstantiationException is wrapped unchanged. aj.c_2.b(c) supplies the
            // constructor text for the message.
            case 4: { Constructor c = (Constructor) target; try { return c.newInstance(); } catch (InstantiationException e) { throw new RuntimeException("Failed to invoke constructor '" + aj.c_2.b(c) + "' with no args", e); } catch (InvocationTargetException e) { throw new RuntimeException("Failed to invoke constructor '" + aj.c_2.b(c) + "' with no args", e.getCause()); } catch (IllegalAccessException e) { com.bumptech.glide.c_2 helper = aj.c_2.a; throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e); } }
            // Any exception from the helper is wrapped, with the class named in the message.
            default: { Class c = (Class) target; try { return com.solretix.crypto.l00.a.a(c); } catch (Exception e) { throw new RuntimeException("Unable to create instance of " + c + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e); } }
        }
    }
    /**
     * p0 must be a Player.Listener. kind chooses which of its methods receives target, and any kind not
     * listed passes target as a List.
     */
    @Override public void invoke(Object p0) {
        switch (kind) {
            case 10: { ((Player.Listener) p0).onCues((CueGroup) target); return; }
            case 8: { ((Player.Listener) p0).onMediaMetadataChanged((MediaMetadata) target); return; }
            case 12: { ((Player.Listener) p0).onMetadata((Metadata) target); return; }
            case 9: { ((Player.Listener) p0).onAudioAttributesChanged((AudioAttributes) target); return; }
            // Unlike kind 8, target is not itself the metadata: the value passed is the N field of
            // target's a field.
            case 11: { ((Player.Listener) p0).onMediaMetadataChanged(((z3.v_2) target).a.N); return; }
            default: { ((Player.Listener) p0).onCues((List) target); return; }
        }
    }
    /**
     * kind is ignored here, so target must always be a Function1.
     */
    @Override public ComputedValue apply(Object p0) {
        // The cast fails here if the Function1 returns anything other than a ComputedValue or
        // null.
        return (ComputedValue) ((Function1) target).invoke(p0);
    }
}
