package session;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import cameraimpl.DeferredSurface;
import cameraimpl.OutputSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import outputs.OutputConfigWrapper;

/** A camera's capture session: its state, its surfaces and how its outputs are configured. */
public final class CaptureSession {
    public final Object lock = new Object();
    public SessionState state = SessionState.UNINITIALIZED;
    public final HashMap configuredSurfaces = new HashMap<>();
    public List deferrableSurfaces = new ArrayList<>();
    public StateCallback stateCallback = new StateCallback() { };
    public final boolean useOutputConfigs;
    public final Map streamUseCases = new HashMap<>();
    public final SessionOpener opener;
    public final Map requestOverrides = new HashMap<>();

    public CaptureSession(SessionOpener opener, boolean useOutputConfigs) {
        this.opener = opener;
        this.useOutputConfigs = useOutputConfigs;
    }

    public void setState(SessionState state) {
        this.state = state;
    }

    /** The specs by surface group; specs without a group (negative id) each stand alone. */
    @SuppressWarnings("unchecked")
    public static Map groupByOutput(List specs) {
        LinkedHashMap<Integer, List<OutputSpec>> groups = new LinkedHashMap<>();
        int standalone = -1;
        for (Object item : specs) {
            OutputSpec spec = (OutputSpec) item;
            int group = spec.surfaceGroupId >= 0 ? spec.surfaceGroupId : standalone--;
            groups.computeIfAbsent(group, key -> new ArrayList<>()).add(spec);
        }
        return groups;
    }

    /** One configuration per spec of each group, the group's specs sharing its surface group. */
    @SuppressWarnings("unchecked")
    public static Map createOutputConfigurations(Map groups, Map surfaces) {
        HashMap<OutputSpec, OutputConfigWrapper> result = new HashMap<>();
        for (Map.Entry<Integer, List<OutputSpec>> group : ((Map<Integer, List<OutputSpec>>) groups).entrySet()) {
            for (OutputSpec spec : group.getValue()) {
                Surface surface = (Surface) surfaces.get(spec.surface);
                if (surface == null) {
                    continue;
                }
                OutputConfiguration configuration = group.getKey() >= 0
                        ? new OutputConfiguration(group.getKey(), surface) : new OutputConfiguration(surface);
                if (spec.physicalCameraId != null) {
                    configuration.setPhysicalCameraId(spec.physicalCameraId);
                }
                result.put(spec, new OutputConfigWrapper(configuration));
            }
        }
        return result;
    }

    /** The configuration of one spec: its surface (and shared surfaces), on the physical camera if one is set. */
    public OutputConfigWrapper createOutputConfiguration(OutputSpec spec, Map surfaces, String physicalCameraId) {
        Surface surface = (Surface) surfaces.get(spec.surface);
        OutputConfiguration configuration = new OutputConfiguration(spec.surfaceGroupId, surface);
        if (spec.physicalCameraId != null) {
            configuration.setPhysicalCameraId(spec.physicalCameraId);
        } else if (physicalCameraId != null) {
            configuration.setPhysicalCameraId(physicalCameraId);
        }
        if (spec.sharedSurfaces != null && !spec.sharedSurfaces.isEmpty()) {
            configuration.enableSurfaceSharing();
            for (DeferredSurface shared : spec.sharedSurfaces) {
                Surface sharedSurface = (Surface) surfaces.get(shared);
                configuration.addSurface(sharedSurface);
            }
        }
        return new OutputConfigWrapper(configuration);
    }
}
