package app.brinolin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * One class serves four interfaces. kind chooses how target is cast in each method, and a kind
 * paired with a target of another type fails with ClassCastException.
 */
public final class TypedDelegate implements vc.a_2, yi.m_2, n0.a_2, v3.i_2 {
    public final int kind;
    public final Object target;
    public TypedDelegate(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object i(vc.h_2 t) {
        switch (kind) {
            case 2: { return (vc.h_2) ((wf.i_2) target).call(); }
            // Any kind other than 2 treats target as a Runnable, runs it, then returns
            // vc.k_2.e(null).
            default: { ((Runnable) target).run(); return vc.k_2.e(null); }
        }
    }
    @Override public Object l() {
        switch (kind) {
            // InvocationTargetException is unwrapped so that the constructor's own exception
            // becomes the cause.
            case 4: { Constructor c = (Constructor) target; try { return c.newInstance(); } catch (InstantiationException e) { throw new RuntimeException("Failed to invoke constructor '" + aj.c_2.b(c) + "' with no args", e); } catch (InvocationTargetException e) { throw new RuntimeException("Failed to invoke constructor '" + aj.c_2.b(c) + "' with no args", e.getCause()); } catch (IllegalAccessException e) { com.bumptech.glide.c_2 helper = aj.c_2.a; throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e); } }
            default: { Class c = (Class) target; try { return yi.u_2.a.a(c); } catch (Exception e) { throw new RuntimeException("Unable to create instance of " + c + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e); } }
        }
    }
    /**
     * p0 must be an s3.e0_2. kind chooses which of its methods receives target, and any kind not
     * listed passes target as a List.
     */
    @Override public void invoke(Object p0) {
        switch (kind) {
            case 10: { ((s3.e0_2) p0).E((u3.c_2) target); return; }
            case 8: { ((s3.e0_2) p0).c((s3.w_2) target); return; }
            case 12: { ((s3.e0_2) p0).l((s3.y_2) target); return; }
            case 9: { ((s3.e0_2) p0).C((s3.c_2) target); return; }
            case 11: { ((s3.e0_2) p0).c(((z3.v_2) target).a.N); return; }
            default: { ((s3.e0_2) p0).y((List) target); return; }
        }
    }
    /**
     * kind is ignored here, so target must always be a cq.l_2.
     */
    @Override public me.q_2 apply(Object p0) {
        return (me.q_2) ((cq.l_2) target).invoke(p0);
    }
}
