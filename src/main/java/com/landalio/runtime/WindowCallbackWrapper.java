/*
 * Intercepts every Window.Callback notification for a window, passes touch input to a
 * BehaviorCollector, and otherwise hands each call to the callback it wraps. Most overridden
 * methods delegate to wrappedCallback when it is present. When it is null they log a warning
 * through LogBridge and return a fixed fallback: true for boolean handlers, null for views and
 * action modes. Touch, focus and detach handling do extra work: dispatchTouchEvent feeds the
 * collector before delegating, and focus gain or detach installs or removes the collector's
 * overlay only for instances built with the root-view constructor. Static guard fields are
 * recomputed and sometimes reassigned along the way, but within this class they never feed a
 * returned value. Log texts are built at runtime by StringDecoder from characters computed by XOR
 * of values from several number sources with constants.
 */
package com.landalio.runtime;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.LogBridge;

/**
 * Wraps Window.Callback to forward touch events to BehaviorCollector
 * while delegating every callback to the original one.
 */
public class WindowCallbackWrapper implements Window.Callback {
    // Guard values rewritten by the integrity checks spread through the class
    public static int guardFactorA = 1;
    /**
     * Set to 2 in the static block and not reassigned anywhere in this class, so each "%
     * guardModulus" check reduces to a remainder by 2.
     */
    public static int guardModulus;
    /**
     * Starts at 3 from the static block. Many handlers overwrite it with a constant when their
     * check fails, and the action-mode and window-attribute handlers overwrite it on every
     * delegated call.
     */
    public static int guardFactorB;
    /**
     * Has no initializer, so it starts at 0, and the static block leaves it there because the
     * first check passes. Some checks compare against this field and others against a literal 0.
     */
    public static int guardRemainder;
    private static final String logPrefix;
    private static final String logTag;

    /**
     * Set to true only by the constructor that takes a rootView. It gates both clearing the
     * overlay on detach and setting it again on focus gain.
     */
    public boolean attached;
    /**
     * May be null; every handler checks it before use and falls back to logging when it is absent.
     */
    private Window.Callback wrappedCallback;
    private EditTextHandler editTextHandler;
    /**
     * Optional; when null, touch forwarding and all overlay calls are skipped.
     */
    private BehaviorCollector touchSession;
    /**
     * Left null by the four-argument constructor, which is why overlay calls also require attached
     * to be true.
     */
    private ViewGroup rootView;
    /**
     * Appended into the focus log line and the error messages so that failures can be tied to a
     * particular window.
     */
    private String sourceName;

    static {
        // Worked example with the initial values A=1, B=3, modulus 2, remainder 0: (1+3)*3 = 12,
        // and 12 % 2 = 0 equals the remainder, so the branch is skipped and B stays 3.
        guardFactorB = 3;
        guardModulus = 2;
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = getGuardValue88();
            guardRemainder = 28;
        }
        // Each character passed to the decoder is a generator value XORed with a constant, so the
        // resulting text depends on what those sources return when the class loads.
        logPrefix = StringDecoder.decodeFirst("",
                (char) (SplitMix64.nextInt() ^ 0x62e21943), (char) (SeedGenerator.getSeed() ^ 0x88fe108b),
                (char) (SplitMix64.nextInt() ^ 0x62e21910));
        logTag = StringDecoder.decodeFirst("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6cc), (char) (SplitMix64.nextInt() ^ 0x62e2194a),
                (char) (SplitMix64.nextInt() ^ 0x62e21910));
    }

    /**
     * Root-view form: marks the instance attached and installs the overlay at once, so the
     * collector has it before the first focus change arrives; a null touchSession skips this.
     */
    public WindowCallbackWrapper(Window.Callback wrappedCallback,
            EditTextHandler editTextHandler,
            BehaviorCollector touchSession,
            ViewGroup rootView,
            String sourceName) {
        attached = true;
        this.wrappedCallback = wrappedCallback;
        this.editTextHandler = editTextHandler;
        this.touchSession = touchSession;
        this.rootView = rootView;
        if (touchSession != null) {
            touchSession.setOverlay(rootView);
        }
        this.sourceName = sourceName;
    }

    /**
     * Detached form: attached is false and rootView stays null, so focus and detach never touch
     * the overlay, although touch events are still forwarded when touchSession is non-null.
     */
    public WindowCallbackWrapper(Window.Callback wrappedCallback,
            EditTextHandler editTextHandler,
            BehaviorCollector touchSession,
            String sourceName) {
        attached = false;
        this.wrappedCallback = wrappedCallback;
        this.editTextHandler = editTextHandler;
        this.touchSession = touchSession;
        this.sourceName = sourceName;
    }

    @Override
    public boolean onSearchRequested() {
        if (wrappedCallback != null) {
            return wrappedCallback.onSearchRequested();
        }
        String tag = StringDecoder.decodeFirst("", (char) (SeedGenerator.getSeed() ^ 0x88fe1034),
                (char) (RandomSource.nextInt() ^ 0x277abcf0), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        // These characters are read before the guard check. Keep that order, since each one
        // depends on what its source returns at the moment of the call.
        char first = (char) (SplitMix64.nextInt() ^ 0x62e219ed);
        char second = (char) (SplitMix64.nextInt() ^ 0x62e219a3);
        int key = CharKeyProviderD.nextInt();
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = getGuardValue88();
            guardRemainder = getGuardValue88();
        }
        LogBridge.w(tag, StringDecoder.decodeFirst("", first, second, (char) (key ^ 0xe72c630)));
        return true;
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // getGuardValue1 returns 1, so this tests (1+B)*B % 2 against 0. With B=3 that is 12 % 2 =
        // 0, so nothing is reassigned.
        if ((getGuardValue1() + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = getGuardValue88();
            guardRemainder = getGuardValue88();
        }
        if (wrappedCallback != null) {
            return wrappedCallback.onSearchRequested(event);
        }
        LogBridge.w(StringDecoder.decodeSecond("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1015), (char) (RandomSource.nextInt() ^ 0x277abc82)),
                StringDecoder.decodeFirst("",
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10b1), (char) (SplitMix64.nextInt() ^ 0x62e219b7),
                        (char) (SplitMix64.nextInt() ^ 0x62e21911)));
        return true;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Loops that always throw; the delegation happens in the last handler
        try {
            while (true) {
                // Allocating an array of size -1 throws NegativeArraySizeException on the first
                // pass, so the body runs once and control jumps straight to the handler.
                int[] array = new int[-1];
            }
        } catch (Exception e) {
            // By the time delegation happens, guardFactorB has been set to 68 and then 41 on every
            // call.
            guardFactorB = 68;
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception e1) {
                guardFactorB = 41;
                // Returning null when nothing is wrapped leaves the action mode to the framework's
                // default handling, per the Window.Callback contract.
                if (wrappedCallback != null) {
                    return wrappedCallback.onWindowStartingActionMode(callback);
                }
                LogBridge.w(StringDecoder.decodeFirst("",
                        (char) (RandomSource.nextInt() ^ 0x277abca7),
                        (char) (RandomSource.nextInt() ^ 0x277abc02),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)),
                        StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e219eb),
                                (char) (RandomSource.nextInt() ^ 0x277abc87)));
                return null;
            }
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The typed variant forwards the type unchanged; its fallback logs and returns null just
        // like the single-argument form.
        if (wrappedCallback != null) {
            return wrappedCallback.onWindowStartingActionMode(callback, type);
        }
        String tag = StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b5),
                (char) (SeedGenerator.getSeed() ^ 0x88fe104c), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
        // Worked example: 88 + A(1) = 89, and 88*89 = 7832, with 7832 % 2 = 0. That matches the
        // initial remainder of 0, so nothing is reassigned.
        int sum = getGuardValue88() + guardFactorA;
        if (getGuardValue88() * sum % guardModulus != guardRemainder) {
            guardFactorB = getGuardValue88();
            guardRemainder = 62;
        }
        LogBridge.w(tag, StringDecoder.decodeSecond("",
                (char) (SplitMix64.nextInt() ^ 0x62e219ac), (char) (SplitMix64.nextInt() ^ 0x62e21915)));
        return null;
    }

    /**
     * Constant used both as an operand in several checks and as the replacement value written into
     * the guard fields.
     */
    public static int getGuardValue88() {
        return 88;
    }

    /**
     * Used in place of guardModulus by the checks in dispatchTouchEvent and onActionModeStarted.
     */
    public static int getGuardValue2() {
        return 2;
    }

    /**
     * Used as the first addend in the checks of onSearchRequested(SearchEvent), getWindowCallback
     * and onCreatePanelMenu.
     */
    public static int getGuardValue1() {
        return 1;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (wrappedCallback != null) {
            // The delegate's result is captured first, so the guard check that follows runs after
            // delegation and cannot change what is returned.
            boolean result = wrappedCallback.dispatchGenericMotionEvent(event);
            if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
                guardFactorB = 35;
                guardFactorA = getGuardValue88();
            }
            return result;
        }
        LogBridge.w(StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe10e0),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)),
                StringDecoder.decodeFirst("",
                        (char) (RandomSource.nextInt() ^ 0x277abc00), (char) (SplitMix64.nextInt() ^ 0x62e21968),
                        (char) (RandomSource.nextInt() ^ 0x277abc80)));
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With nothing wrapped, the fallback returns true, so key events are consumed rather than
        // passed on.
        if (wrappedCallback != null) {
            return wrappedCallback.dispatchKeyEvent(event);
        }
        String tag = StringDecoder.decodeFirst("", (char) (SeedGenerator.getSeed() ^ 0x88fe107a),
                (char) (SeedGenerator.getSeed() ^ 0x88fe109b), (char) (RandomSource.nextInt() ^ 0x277abc84));
        // Read before the guard check so that each source is called in the same order as the rest
        // of the expression.
        char logPrefixChar = (char) (RandomSource.nextInt() ^ 0x277abca2);
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = 18;
            guardFactorA = getGuardValue88();
        }
        LogBridge.w(tag, StringDecoder.decodeSecond("", logPrefixChar,
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)));
        return true;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Same delegate-or-log pattern as dispatchKeyEvent, returning true when nothing is
        // wrapped.
        if (wrappedCallback != null) {
            return wrappedCallback.dispatchKeyShortcutEvent(event);
        }
        LogBridge.w(StringDecoder.decodeSecond("",
                (char) (SplitMix64.nextInt() ^ 0x62e21927), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)),
                StringDecoder.decodeSecond("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c665), (char) (0xe72c636 ^ CharKeyProviderD.nextInt())));
        return true;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Without a wrapped callback this logs and reports the accessibility event as populated by
        // returning true.
        if (wrappedCallback != null) {
            return wrappedCallback.dispatchPopulateAccessibilityEvent(event);
        }
        String tag = StringDecoder.decodeFirst("",
                (char) (RandomSource.nextInt() ^ 0x277abc4a),
                (char) (RandomSource.nextInt() ^ 0x277abc92), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = 62;
            guardFactorA = getGuardValue88();
        }
        LogBridge.w(tag, StringDecoder.decodeSecond("",
                (char) (SplitMix64.nextInt() ^ 0x62e219a8), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)));
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Pass touch event to behavior collector
        if (touchSession != null) {
            try {
                // The collector sees every touch event before the wrapped callback does, whether
                // or not the callback later consumes it.
                touchSession.onTouchEvent(event);
            } catch (Throwable e) {
                char first = (char) (SplitMix64.nextInt() ^ 0x62e219e6);
                int key = SeedGenerator.getSeed();
                // getGuardValue2 returns 2, so with the initial A=1 and B=3 this is 12 % 2 = 0 and
                // nothing is reassigned.
                if ((guardFactorA + guardFactorB) * guardFactorB % getGuardValue2() != 0) {
                    guardFactorB = 98;
                    guardFactorA = 64;
                }
                LogBridge.e(StringDecoder.decodeSecond("", first, (char) (key ^ 0x88fe10c4)),
                        StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c65d),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)) + sourceName
                                + StringDecoder.decodeSecond("",
                                        (char) (SplitMix64.nextInt() ^ 0x62e219ba),
                                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)),
                        e);
            }
        }

        // Pass through to wrapped callback if present
        if (wrappedCallback != null) {
            // The wrapped callback's answer is returned unchanged, so forwarding to the collector
            // never alters whether the window treats the event as consumed.
            return wrappedCallback.dispatchTouchEvent(event);
        }
        LogBridge.w(StringDecoder.decodeFirst("",
                (char) (RandomSource.nextInt() ^ 0x277abca7), (char) (SplitMix64.nextInt() ^ 0x62e21929),
                (char) (RandomSource.nextInt() ^ 0x277abc85)),
                StringDecoder.decodeSecond("",
                        (char) (RandomSource.nextInt() ^ 0x277abccd),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)));
        // With nothing wrapped, the event has already reached the collector; returning true marks
        // it consumed.
        return true;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Trackball events go only to the wrapped callback; unlike touch events they are not
        // forwarded to the collector.
        if (wrappedCallback != null) {
            return wrappedCallback.dispatchTrackballEvent(event);
        }
        char logPrefixChar = (char) (SeedGenerator.getSeed() ^ 0x88fe108c);
        int key = CharKeyProviderD.nextInt();
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = getGuardValue88();
            guardFactorA = 28;
        }
        LogBridge.w(StringDecoder.decodeSecond("", logPrefixChar, (char) (key ^ 0xe72c635)),
                StringDecoder.decodeFirst("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21952), (char) (RandomSource.nextInt() ^ 0x277abc7b),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915)));
        return true;
    }

    /**
     * Exposes the wrapped callback, which may be null. The reference is read before the guard
     * check, so the check cannot change the result.
     */
    public Window.Callback getWindowCallback() {
        Window.Callback callback = wrappedCallback;
        if ((getGuardValue1() + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = 31;
            guardRemainder = getGuardValue88();
        }
        return callback;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Void handler: with no wrapped callback the only effect is the warning log.
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeFinished(mode);
        } else {
            String tag = StringDecoder.decodeFirst("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c602), (char) (SeedGenerator.getSeed() ^ 0x88fe101c),
                    (char) (RandomSource.nextInt() ^ 0x277abc82));
            char first = (char) (SplitMix64.nextInt() ^ 0x62e21994);
            char second = (char) (SplitMix64.nextInt() ^ 0x62e219fe);
            if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
                guardFactorB = 11;
                guardRemainder = 88;
            }
            LogBridge.w(tag, StringDecoder.decodeFirst("", first, second,
                    (char) (RandomSource.nextInt() ^ 0x277abc87)));
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The guard check runs after delegation and uses getGuardValue2 rather than guardModulus,
        // both being 2 here.
        if (wrappedCallback != null) {
            wrappedCallback.onActionModeStarted(mode);
            if ((guardFactorA + guardFactorB) * guardFactorB % getGuardValue2() != guardRemainder) {
                guardFactorB = 37;
                guardRemainder = getGuardValue88();
            }
            return;
        }
        LogBridge.w(StringDecoder.decodeFirst("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c66a),
                (char) (RandomSource.nextInt() ^ 0x277abcc9), (char) (SplitMix64.nextInt() ^ 0x62e21914)),
                StringDecoder.decodeSecond("",
                        (char) (RandomSource.nextInt() ^ 0x277abcef),
                        (char) (RandomSource.nextInt() ^ 0x277abc85)));
    }

    @Override
    public void onAttachedToWindow() {
        // No overlay work happens here; the overlay is installed by the root-view constructor and
        // again on each focus gain.
        if (wrappedCallback != null) {
            wrappedCallback.onAttachedToWindow();
        } else {
            String tag = StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e21960),
                    (char) (SplitMix64.nextInt() ^ 0x62e21917));
            char logPrefixChar = (char) (SeedGenerator.getSeed() ^ 0x88fe1052);
            int key = SeedGenerator.getSeed();
            if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
                guardFactorB = getGuardValue88();
                guardRemainder = 78;
            }
            LogBridge.w(tag, StringDecoder.decodeFirst("", logPrefixChar,
                    (char) (key ^ 0x88fe109a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)));
        }
    }

    @Override
    public void onContentChanged() {
        // Delegates when possible; otherwise it only logs a warning.
        if (wrappedCallback != null) {
            wrappedCallback.onContentChanged();
        } else {
            LogBridge.w(StringDecoder.decodeSecond("", (char) (RandomSource.nextInt() ^ 0x277abc2a),
                    (char) (RandomSource.nextInt() ^ 0x277abc82)),
                    StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e21979),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe1022),
                            (char) (RandomSource.nextInt() ^ 0x277abc81)));
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Worked example: value 88 gives sum 89, and 88*89 = 7832 % 2 = 0. It is compared with
        // guardRemainder before the panel menu request is forwarded.
        if (wrappedCallback != null) {
            int value = getGuardValue88();
            int sum = getGuardValue1() + value;
            if (getGuardValue88() * sum % guardModulus != guardRemainder) {
                guardFactorB = getGuardValue88();
                guardRemainder = 54;
            }
            return wrappedCallback.onCreatePanelMenu(featureId, menu);
        }
        LogBridge.w(StringDecoder.decodeSecond("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe1033), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)),
                StringDecoder.decodeSecond("",
                        (char) (RandomSource.nextInt() ^ 0x277abce5), (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)));
        return true;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Returning null when nothing is wrapped asks the framework to build its standard panel,
        // per the Window.Callback contract.
        if (wrappedCallback != null) {
            return wrappedCallback.onCreatePanelView(featureId);
        }
        String tag = StringDecoder.decodeSecond("", (char) (SplitMix64.nextInt() ^ 0x62e219dd),
                (char) (RandomSource.nextInt() ^ 0x277abc86));
        int key = RandomSource.nextInt();
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = getGuardValue88();
            guardRemainder = getGuardValue88();
        }
        LogBridge.w(tag, StringDecoder.decodeSecond("",
                (char) (key ^ 0x277abc9f), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)));
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Only an attached instance with a collector removes its overlay. A failure there is
        // logged with sourceName, and the detach notification still reaches the wrapped callback
        // afterwards.
        if (attached && touchSession != null) {
            try {
                touchSession.clearOverlay();
            } catch (Throwable e) {
                LogBridge.e(StringDecoder.decodeSecond("",
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c67b),
                        (char) (RandomSource.nextInt() ^ 0x277abc80)),
                        StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f1),
                                (char) (RandomSource.nextInt() ^ 0x277abc84)) + sourceName
                                + StringDecoder.decodeSecond("",
                                        (char) (SeedGenerator.getSeed() ^ 0x88fe10e5),
                                        (char) (RandomSource.nextInt() ^ 0x277abc87)),
                        e);
            }
        }

        if (wrappedCallback != null) {
            wrappedCallback.onDetachedFromWindow();
        } else {
            String tag = StringDecoder.decodeFirst("", (char) (RandomSource.nextInt() ^ 0x277abc20),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c61d),
                    (char) (0x277abc87 ^ RandomSource.nextInt()));
            char first = (char) (SeedGenerator.getSeed() ^ 0x88fe10cb);
            char second = (char) (RandomSource.nextInt() ^ 0x277abc82);
            if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
                guardFactorB = getGuardValue88();
                guardRemainder = 83;
            }
            LogBridge.w(tag, StringDecoder.decodeSecond("", first, second));
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The fallback returns true, which reports the menu item selection as handled even though
        // nothing acted on it.
        if (wrappedCallback != null) {
            return wrappedCallback.onMenuItemSelected(featureId, item);
        }
        String tag = StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe1092),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10ca));
        char first = (char) (RandomSource.nextInt() ^ 0x277abc71);
        char second = (char) (SplitMix64.nextInt() ^ 0x62e2197d);
        int key = CharKeyProviderD.nextInt();
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = 76;
            guardRemainder = 35;
        }
        LogBridge.w(tag, StringDecoder.decodeFirst("", first, second, (char) (key ^ 0xe72c634)));
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Returning true in the fallback lets the menu open as far as this callback is concerned.
        if (wrappedCallback != null) {
            return wrappedCallback.onMenuOpened(featureId, menu);
        }
        char logPrefixChar = (char) (CharKeyProviderD.nextInt() ^ 0xe72c622);
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = getGuardValue88();
            guardRemainder = 72;
        }
        LogBridge.w(StringDecoder.decodeSecond("", logPrefixChar,
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)),
                StringDecoder.decodeFirst("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21944), (char) (RandomSource.nextInt() ^ 0x277abcb4),
                        (char) (RandomSource.nextInt() ^ 0x277abc86)));
        return true;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        // Unlike most handlers, this one runs its guard check before delegating. Being void, its
        // fallback only logs.
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = getGuardValue88();
            guardRemainder = 99;
        }
        if (wrappedCallback != null) {
            wrappedCallback.onPanelClosed(featureId, menu);
        } else {
            LogBridge.w(StringDecoder.decodeFirst("",
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b2), (char) (SplitMix64.nextInt() ^ 0x62e219a8),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)),
                    StringDecoder.decodeSecond("",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c605), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)));
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // The fallback returns true, so the panel is allowed to be shown when nothing is wrapped.
        if (wrappedCallback != null) {
            return wrappedCallback.onPreparePanel(featureId, view, menu);
        }
        int key = SeedGenerator.getSeed();
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != guardRemainder) {
            guardFactorB = 37;
            guardRemainder = 38;
        }
        LogBridge.w(StringDecoder.decodeSecond("", (char) (key ^ 0x88fe10b6),
                (char) (SplitMix64.nextInt() ^ 0x62e21911)),
                StringDecoder.decodeFirst("",
                        (char) (SplitMix64.nextInt() ^ 0x62e21909), (char) (SeedGenerator.getSeed() ^ 0x88fe10b9),
                        (char) (SplitMix64.nextInt() ^ 0x62e21915)));
        return true;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (wrappedCallback != null) {
            // Loops that always throw; the delegation happens in the last handler
            int x = 3;
            try {
                // Dividing by zero throws ArithmeticException on the first pass, so x is never
                // changed and each loop exits at once into its handler.
                while (true)
                    x /= 0;
            } catch (Exception e) {
                guardFactorB = 51;
                try {
                    while (true)
                        x /= 0;
                } catch (Exception e2) {
                    guardFactorB = 69;
                    try {
                        while (true)
                            x /= 0;
                    } catch (Exception e3) {
                        // On every delegated call guardFactorB passes through 51 and 69 and ends
                        // at 97 before the attributes are forwarded.
                        guardFactorB = 97;
                        wrappedCallback.onWindowAttributesChanged(attrs);
                        return;
                    }
                }
            }
        } else {
            // Reached only when no callback is wrapped; the attributes change is then just logged.
            LogBridge.w(StringDecoder.decodeFirst("",
                    (char) (SplitMix64.nextInt() ^ 0x62e21943), (char) (RandomSource.nextInt() ^ 0x277abc3c),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cb)),
                    StringDecoder.decodeFirst("",
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c608), (char) (CharKeyProviderD.nextInt() ^ 0xe72c6f4),
                            (char) (SplitMix64.nextInt() ^ 0x62e21911)));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This fragment is reused in the verbose focus line and in both error messages further
        // down.
        String segment = StringDecoder.decodeSecond("",
                (char) (RandomSource.nextInt() ^ 0x277abcbb), (char) (SplitMix64.nextInt() ^ 0x62e21916));
        String tag = StringDecoder.decodeSecond("",
                (char) (SplitMix64.nextInt() ^ 0x62e21966), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636));
        // The message prefix is assembled before the guard check; hasFocus and the tail are
        // appended at logging time.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e219df),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1085), (char) (SplitMix64.nextInt() ^ 0x62e21914)))
                .append(sourceName)
                .append(StringDecoder.decodeFirst("", (char) (SplitMix64.nextInt() ^ 0x62e2197a),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c62c),
                        (char) (RandomSource.nextInt() ^ 0x277abc81))).append(segment)
                .append(StringDecoder.decodeSecond("", (char) (RandomSource.nextInt() ^ 0x277abc18),
                        (char) (RandomSource.nextInt() ^ 0x277abc80)));
        if ((guardFactorA + guardFactorB) * guardFactorB % guardModulus != 0) {
            guardFactorB = 43;
            guardRemainder = getGuardValue88();
        }
        // A verbose line is written on every focus change, gain or loss, before any overlay or
        // handler work is done.
        LogBridge.v(tag,
                builder.append(hasFocus)
                        .append(StringDecoder.decodeFirst("", (char) (SeedGenerator.getSeed() ^ 0x88fe104a),
                                (char) (RandomSource.nextInt() ^ 0x277abc77),
                                (char) (RandomSource.nextInt() ^ 0x277abc82))).toString());

        // Only set the overlay when this window has focus
        if (attached && hasFocus) {

            try {
                if (touchSession != null) {
                    // The overlay is installed again on each focus gain, so a window that regains
                    // focus gets its overlay back even if another window's overlay was active
                    // meanwhile.
                    touchSession.setOverlay(rootView);
                }
            } catch (Throwable e) {
                LogBridge.e(StringDecoder.decodeSecond("",
                        (char) (RandomSource.nextInt() ^ 0x277abc73),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10ca)),
                        StringDecoder.decodeFirst("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c65c),
                                (char) (SplitMix64.nextInt() ^ 0x62e21946), (char) (SplitMix64.nextInt() ^ 0x62e21917))
                                + sourceName + StringDecoder.decodeFirst("",
                                        (char) (SeedGenerator.getSeed() ^ 0x88fe1083),
                                        (char) (RandomSource.nextInt() ^ 0x277abcec),
                                        (char) (0x277abc82 ^ RandomSource.nextInt()))
                                + segment + StringDecoder.decodeFirst("",
                                        (char) (RandomSource.nextInt() ^ 0x277abcd1),
                                        (char) (SplitMix64.nextInt() ^ 0x62e2192d),
                                        (char) (RandomSource.nextInt() ^ 0x277abc83))
                                + hasFocus + StringDecoder.decodeFirst("",
                                        (char) (SplitMix64.nextInt() ^ 0x62e219be),
                                        (char) (SplitMix64.nextInt() ^ 0x62e21993),
                                        (char) (0x88fe10ca ^ SeedGenerator.getSeed())),
                        e);
            }

        }

        // The EditTextHandler is told about both focus gain and loss, after the overlay step, and
        // its failures are caught so that delegation still happens.
        if (editTextHandler != null) {
            try {
                editTextHandler.onWindowFocusChanged(hasFocus);
            } catch (Throwable e) {
                LogBridge.e(StringDecoder.decodeFirst("", (char) (SeedGenerator.getSeed() ^ 0x88fe10cf),
                        (char) (SplitMix64.nextInt() ^ 0x62e2197d), (char) (SplitMix64.nextInt() ^ 0x62e21912)),
                        StringDecoder.decodeSecond("", (char) (SeedGenerator.getSeed() ^ 0x88fe10c3),
                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + sourceName
                                + StringDecoder.decodeSecond("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c601),
                                        (char) (RandomSource.nextInt() ^ 0x277abc81))
                                + segment + StringDecoder.decodeFirst("",
                                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c667),
                                        (char) (SplitMix64.nextInt() ^ 0x62e21927),
                                        (char) (SplitMix64.nextInt() ^ 0x62e21910))
                                + hasFocus + StringDecoder.decodeSecond("",
                                        (char) (SplitMix64.nextInt() ^ 0x62e219f8),
                                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c4)),
                        e);
            }
        }
        // The wrapped callback is notified last, after the collector overlay and the
        // EditTextHandler have reacted to the focus change.
        if (wrappedCallback != null) {
            wrappedCallback.onWindowFocusChanged(hasFocus);
            return;
        }

        // Reached only when nothing is wrapped; the focus change has still been passed to the
        // overlay and the EditTextHandler above.
        LogBridge.w(StringDecoder.decodeSecond("",
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b8), (char) (SplitMix64.nextInt() ^ 0x62e2191b)),
                StringDecoder.decodeFirst("",
                        (char) (RandomSource.nextInt() ^ 0x277abcfe),
                        (char) (SplitMix64.nextInt() ^ 0x62e2195c), (char) (SplitMix64.nextInt() ^ 0x62e21913)));
    }
}
