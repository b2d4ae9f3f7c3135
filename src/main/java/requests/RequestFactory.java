package requests;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import cameraimpl.CaptureConfig;
import cameraimpl.DeferredSurface;

import java.util.Map;

/** Builds a camera request from a capture config: its template, its surfaces and the overriding keys. */
public final class RequestFactory {
    private RequestFactory() {
    }

    /** Null when the config has no surface to target. */
    @SuppressWarnings("unchecked")
    public static CaptureRequest createRequest(CaptureConfig config, CameraDevice device, Map overrides) throws CameraAccessException {
        if (device == null || config.surfaces.isEmpty()) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(config.templateType);
        for (Object surface : config.surfaces) {
            Surface target = surface instanceof DeferredSurface ? ((DeferredSurface) surface).surface : (Surface) surface;
            builder.addTarget(target);
        }
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) overrides).entrySet()) {
            builder.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
