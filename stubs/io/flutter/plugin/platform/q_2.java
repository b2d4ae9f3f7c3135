/*
 * Stand-in for io.flutter.plugin.platform.q_2, an obfuscated class of the app's build (the engine's
 * platform views controller) that no published jar holds. It makes views with the factories
 * registered on the engine's PlatformViewsController, keeps them by id, and answers the platform
 * views delegate's requests (w) on them. No virtual displays exist here.
 */
package io.flutter.plugin.platform;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.core.PlatformViewCreation;
import app.core.PlatformViewRequest;
import app.core.PlatformViewTouch;
import firebase.bridge.ResultForwarder;

public class q_2 {

    /** Where accessibility events of the views go. */
    public static final class AccessibilityDelegate {
        public io.flutter.view.l_2 a;
    }

    /** Dart's platform view requests, carried out on the controller's views. */
    public static final class Handler implements k_2 {
        public final q_2 b;

        Handler(q_2 b) {
            this.b = b;
        }

        private PlatformView view(int viewId) {
            PlatformView view = b.views.get(viewId);
            if (view == null) {
                throw new IllegalStateException("No platform view with id " + viewId);
            }
            return view;
        }

        @Override
        public boolean A(int viewId) {
            return b.A(viewId);
        }

        @Override
        public void E(int viewId) {
            view(viewId).getView().clearFocus();
        }

        @Override
        public void H() {
            b.H();
        }

        @Override
        public void I(PlatformViewRequest request, ResultForwarder result) {
            View view = view(request.viewId).getView();
            float density = b.context.getResources().getDisplayMetrics().density;
            int width = (int) Math.round(request.newLogicalWidth * density);
            int height = (int) Math.round(request.newLogicalHeight * density);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            Map<String, Object> size = new HashMap<>();
            size.put("width", (double) width / density);
            size.put("height", (double) height / density);
            result.getResult().success(size);
        }

        @Override
        public void K(PlatformViewCreation request) {
            PlatformViewFactory factory = b.registry.getFactory(request.viewType);
            if (factory == null) {
                throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.viewType);
            }
            if (b.views.containsKey(request.viewId)) {
                throw new IllegalStateException("Trying to create an already created platform view, view id: " + request.viewId);
            }
            Object args = request.params == null ? null
                    : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(request.params));
            b.views.put(request.viewId, factory.create(b.context, request.viewId, args));
        }

        @Override
        public void O(int viewId) {
            PlatformView view = b.views.remove(viewId);
            if (view != null) {
                view.dispose();
            }
        }

        @Override
        public void g(boolean yes) {
            b.r = yes;
        }

        @Override
        public void h(io.flutter.view.l_2 bridge) {
            b.i.a = bridge;
        }

        @Override
        public void i(int viewId, int direction) {
            view(viewId).getView().setLayoutDirection(direction);
        }

        @Override
        public View l(int viewId) {
            return b.l(viewId);
        }

        @Override
        public void p(PlatformViewTouch touch) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, touch.action, touch.x, touch.y, 0);
            view(touch.viewId).getView().dispatchTouchEvent(event);
            event.recycle();
        }

        /** The view is made as for a platform view layer; its texture is numbered by its id. */
        @Override
        public long u(PlatformViewCreation request) {
            K(request);
            return request.viewId;
        }

        @Override
        public void y(int viewId, double top, double left) {
            View view = view(viewId).getView();
            view.setX((float) left);
            view.setY((float) top);
        }
    }

    final Context context;
    final PlatformViewsController registry;
    final Map<Integer, PlatformView> views = new HashMap<>();
    public final Handler w = new Handler(this);
    public final AccessibilityDelegate i = new AccessibilityDelegate();
    /** Whether the views are kept in the native view hierarchy. */
    public boolean r;

    public q_2(Context context, PlatformViewsController registry) {
        this.context = context;
        this.registry = registry;
    }

    /** Whether the view is shown through a virtual display: never, here. */
    public boolean A(int viewId) {
        return false;
    }

    public View l(int viewId) {
        PlatformView view = views.get(viewId);
        return view == null ? null : view.getView();
    }

    public PlatformView getPlatformViewById(int viewId) {
        return views.get(viewId);
    }

    /** Detaches the accessibility bridge. */
    public void H() {
        i.a = null;
    }
}
