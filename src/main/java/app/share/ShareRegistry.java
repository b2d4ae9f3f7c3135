package app.share;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The share refs waiting and active, and the active ones with a live target, by token id. */
public class ShareRegistry {

    public final Set<ShareRef> pendingRefs = new HashSet<>();
    public final Set<ShareRef> activeRefs = new HashSet<>();
    public final Map<Object, ShareRef> refsById = new HashMap<>();

    /** Lists an active ref under its token's id while its token's target is active. */
    public synchronized void refresh(ShareRef ref) {
        ShareToken token = ref.token;
        if (!activeRefs.contains(ref) || token == null || token.id() == null || token.targetHolder == null) {
            return;
        }
        if (((ShareTarget) token.targetHolder.value).isActive()) {
            refsById.put(token.id(), ref);
        }
    }
}
