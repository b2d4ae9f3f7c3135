package com.landalio.rl.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import com.landalio.runtime.AutofillHelper;
import com.landalio.runtime.BehaviorCollector;
import com.landalio.runtime.BehaviorMonitor;
import com.landalio.runtime.CollectionOptions;
import com.landalio.runtime.DataCollector;
import com.landalio.runtime.CharKeyProviderD;
import com.landalio.runtime.SplitMix64;
import com.landalio.runtime.RandomSource;
import com.landalio.runtime.KeystrokeRecorder;
import com.landalio.runtime.SeedGenerator;
import com.landalio.runtime.MonitoredEditText;
import com.landalio.runtime.StringDecoder;
import com.landalio.runtime.WebViewTracker;
import com.landalio.runtime.WindowCallbackWrapper;
import com.solretix.crypto.ck_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.ArithmeticHelper;

public class EditTextHandler implements ViewGroup.OnHierarchyChangeListener {
    // Counters that are checked and updated throughout the class
    public static int guardBase = 1;
    public static int guardModulus = 2;
    public static int guardState;
    public static int guardResidue;
    private static final String TAG;
    private final SyncedWeakHashMap<EditText, MonitoredEditText> monitoredFields = new SyncedWeakHashMap<>();
    private Context context;
    private BehaviorCollector collector;
    private String contextName;
    private DataCollector dataCollector;
    private View rootView;
    private CollectionOptions options;
    private WebViewTracker webViewTracker;
    private boolean hierarchyListenerDisabled;

    static {
        guardState = 36;
        char first = (char) (SeedGenerator.getSeed() ^ 0x88fe10c2);
        char second = (char) (RandomSource.nextInt() ^ 0x277abc9c);
        int key = RandomSource.nextInt();
        int seed = guardSeed();
        if ((guardBase + seed) * seed % guardModulus != 0) {
            guardState = guardSeed();
            guardResidue = guardSeed();
        }
        TAG = StringDecoder.decode("", first, second, (char) (key ^ 0x277abc85));
    }

    public EditTextHandler(Context context, BehaviorCollector collector, View rootView, DataCollector recorder, WebViewTracker webViewTracker, CollectionOptions options) {
        this.context = context;
        this.collector = collector;
        this.rootView = rootView;
        this.dataCollector = recorder;
        this.options = options;
        hierarchyListenerDisabled = !options.listenHierarchyChanges();
        contextName = context.getClass().getSimpleName();
        this.webViewTracker = webViewTracker;

        addAll(rootView);
        scanViews();
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardSeed() {
        return 26;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    private String getTagOrDescription(EditText editText) {
        Object tag = editText.getTag();
        if ((guardBase + guardState) * guardState % guardModulus != guardZero()) {
            guardState = 83;
            guardResidue = guardSeed();
        }
        String fieldName = tag != null ? tag.toString() : null;
        if ((fieldName == null || fieldName.trim().isEmpty()) && editText.getContentDescription() != null) {
            String description = editText.getContentDescription().toString();
            if (description != null) {
                fieldName = description;
            }
        }

        return fieldName;
    }

    private String getFieldName(EditText editText) {
        String fieldName = null;
        if (options.getFieldCallback() != null) {
            fieldName = options.getFieldCallback().getFieldName(editText);
            if (fieldName != null && !fieldName.trim().isEmpty()) {
                if ((guardOne() + guardState) * guardState % guardModulus != guardResidue) {
                    guardState = guardSeed();
                    guardResidue = guardSeed();
                }
                return fieldName;
            }
        }

        String prependFieldName = isMaskedField(editText)
                ? StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10ba),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d6), (char) (CharKeyProviderD.nextInt() ^ 0xe72c637))
                : StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c68a),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe106a), (char) (SplitMix64.nextInt() ^ 0x62e21914));
        //  NOT_FOUND_RESOURCE_IDENTIFIER exception may be thrown here. we have to catch it.
        try {
            fieldName = editText.getResources().getResourceEntryName(editText.getId());
        } catch (Resources.NotFoundException e) {
        }
        if (fieldName == null || fieldName.trim().isEmpty()) {
            fieldName = getTagOrDescription(editText);
        }
        if (fieldName == null || fieldName.trim().isEmpty()) {
            fieldName = StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219b6),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6de), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf));
        }

        String finalFieldName = options.removeSuffix() ? fieldName : ArithmeticHelper.startBuilder(fieldName)
                .append(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abccd),
                        (char) (0x62e21914 ^ SplitMix64.nextInt())))
                .append(editText.hashCode()).toString();

        return ck_2.l(prependFieldName, finalFieldName);
    }
    
    private boolean isIgnoredOrMasked(EditText editText) {
        if (options.getFieldCallback() != null) {
            Boolean shouldBeMonitored = options.getFieldCallback().shouldBeMonitored(editText);
            if (shouldBeMonitored != null) {
                return !shouldBeMonitored;
            }
        }
        try {
            String id = editText.getResources().getResourceEntryName(editText.getId());
            if (options.getIgnoredFields().contains(id)) {
                int seed = guardSeed();
                if ((guardBase + seed) * seed % guardModulus != 0) {
                    guardState = guardSeed();
                    guardResidue = 11;
                }
                return true;
            }
        } catch (Resources.NotFoundException e) {
        }
        return false;
    }

    // Checks the class and variation bits of the input type against known password input types
    private boolean isPasswordInputType(int inputType) {
        int x = inputType & 0xfff;
        boolean isPw = isPasswordTypeCode(x) ;
        if (!isPw) {
            isPw = isSpecialKey(x);
        }
        if (!isPw) {
            isPw = isAltKey(x);
            if (isPw) {
                try {
                    throw null;
                } catch (Exception e) {
                    guardState = 98;
                }
            }
        }
        return isPw;
    }

    private boolean isMaskedField(EditText editText) {

        // First check if field is programmatically masked, client's field callback
        if(options.getFieldCallback() != null)
        {
            String type = options.getFieldCallback().getFieldType(editText);
            if(type != null) {
                if (type.equals(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcd1),
                        (char) (RandomSource.nextInt() ^ 0x277abc83))))
                    return true;
                if (type.equals(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6fa),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)))) {
                    return false;
                }
            }
        }

        // if field is unknown type or not found, look for name in field types lists
        String name = null;
        try {
            name = editText.getResources().getResourceEntryName(editText.getId());
            if (!name.isEmpty()) {
                int sum = guardSeed() + guardBase;
                if (guardSeed() * sum % guardModulus != guardResidue) {
                    guardState = 1;
                    guardResidue = guardSeed();
                }
                if (options.getMaskedFields().contains(name)) return true;
                else if (options.getNormalFields().contains(name))
                    return false;
                // name not found in both lists, fall through to anonymous or password check
            }
        } catch (Resources.NotFoundException e) {
            // name not found, fall through to anonymous or password check
        }

        if (options.isAnonymousMaskedCollection())
            return true;

        int inputType = editText.getInputType();
        return isPasswordInputType(inputType);
    }

    // Control flow always ends in the innermost handler
    private static boolean isSpecialKey(int inputType) {
        try {
            throw null;
        } catch (Exception e) {
            guardState = 26;
            boolean matches = false;
            int divisor = 0;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e1) {
                guardState = guardSeed();
                try {
                    while (true) {
                        int[] array = new int[-1];
                    }
                } catch (Exception e2) {
                    guardState = guardSeed();
                    return inputType == 225 || matches;
                }
            }
        }
    }

    private boolean isPasswordTypeCode(int inputType) {
        if (inputType == 129) {
            if ((guardBase + guardState) * guardState % guardModulus != guardZero()) {
                guardState = 92;
                guardResidue = guardSeed();
            }
            return true;
        }
        return false;
    }

    private static boolean isAltKey(int inputType) {
        if (inputType == 18) {
            return true;
        }
        if ((guardBase + guardState) * guardState % guardModulus != guardResidue) {
            guardState = 0;
            guardResidue = 5;
        }
        return false;
    }

    private void removeField(EditText editText) {
        MonitoredEditText monitoredEditText = monitoredFields.get(editText);
        if ((guardOne() + guardState) * guardState % guardModulus != guardResidue) {
            guardState = guardSeed();
            guardResidue = guardSeed();
        }
        if (monitoredEditText != null) {
            LogBridge.v(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcb4),
                            (char) (RandomSource.nextInt() ^ 0x277abc84)),
                    StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219f1),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)) + contextName
                            + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c1),
                            (char) (RandomSource.nextInt() ^ 0x277abcd0), (char) (RandomSource.nextInt() ^ 0x277abc86))
                            + monitoredEditText.getFieldName());
            unregisterField(monitoredEditText, false);
        }
    }

    private void unregisterField(MonitoredEditText editText, boolean clearData) {
        LogBridge.i(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2191a),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe101d), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)),
                StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2199b),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe1059), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb))
                        + contextName + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21977),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10c5)) + editText.getFieldName());
        editText.remove();
        KeystrokeRecorder fieldRecorder = editText.getRecorder();
        if (clearData && fieldRecorder != null)
            fieldRecorder.clear();
        View view = editText.getEditText();
        if ((guardBase + guardState) * guardState % guardModulus != 0) {
            guardState = 78;
            guardResidue = 47;
        }
        if (view != null) {
            View.OnFocusChangeListener onFocusChangeListener = view.getOnFocusChangeListener();
            if (onFocusChangeListener instanceof BehavioFocusChangeListener) {
                view.setOnFocusChangeListener(((BehavioFocusChangeListener)onFocusChangeListener).getDelegate());
            }
        }
    }

    public void add(EditText editText) {
        String debugTag = StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c661),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c632));
        String debugPrefix = StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c69b),
                (char) (SplitMix64.nextInt() ^ 0x62e21911));
        if ((guardOne() + guardState) * guardState % guardModulus != guardResidue) {
            guardState = 53;
            guardResidue = guardSeed();
        }
        LogBridge.d(debugTag, debugPrefix + contextName
                + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcb7),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c634)) + editText);
        if (editText.getOnFocusChangeListener() instanceof BehavioFocusChangeListener) {
            MonitoredEditText monitoredEditText = monitoredFields.get(editText);
            if (monitoredEditText == null) {
                return;
            }
            LogBridge.i(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219de),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)),
                    StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c614),
                            (char) (RandomSource.nextInt() ^ 0x277abc87)) + contextName
                            + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c682),
                            (char) (RandomSource.nextInt() ^ 0x277abc35), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636))
                            + monitoredEditText.getFieldName());
        } else {
            if (isIgnoredOrMasked(editText)) {
                LogBridge.i(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcb7),
                                (char) (RandomSource.nextInt() ^ 0x277abc84)),
                        StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c649),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe1046), (char) (RandomSource.nextInt() ^ 0x277abc80))
                                + contextName + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219f3),
                                (char) (RandomSource.nextInt() ^ 0x277abc93), (char) (SeedGenerator.getSeed() ^ 0x88fe10c9))
                                + getFieldName(editText));
                return;
            }
            String fieldName = getFieldName(editText);
            LogBridge.i(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ab),
                            (char) (RandomSource.nextInt() ^ 0x277abc9c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)),
                    StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc85),
                            (char) (SplitMix64.nextInt() ^ 0x62e21917)) + contextName
                            + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b2),
                            (char) (SplitMix64.nextInt() ^ 0x62e21907), (char) (SeedGenerator.getSeed() ^ 0x88fe10cd))
                            + fieldName);

            // Masked or normal field type
            String fieldType = isMaskedField(editText)
                    ? StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21992),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10c5))
                    : StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcbc),
                            (char) (SeedGenerator.getSeed() ^ 0x88fe107d), (char) (SplitMix64.nextInt() ^ 0x62e21914));

            MonitoredEditText monitoredEditText = MonitoredEditText.create(context, editText, fieldType);
            if (monitoredEditText == null) return;
            monitoredEditText.setFieldName(fieldName);

            // Mark as collection field
            monitoredEditText.setRegistered();

            // Assign focus listener
            editText.setOnFocusChangeListener(new BehavioFocusChangeListener(dataCollector, monitoredEditText, editText.getOnFocusChangeListener()));

            if (editText.hasFocus()) {
                LogBridge.v(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219fb),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)),
                        StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10c3),
                                (char) (RandomSource.nextInt() ^ 0x277abcca), (char) (RandomSource.nextInt() ^ 0x277abc83))
                                + contextName + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc59),
                                (char) (RandomSource.nextInt() ^ 0x277abcf8), (char) (0x62e21917 ^ SplitMix64.nextInt()))
                                + fieldName);
                monitoredEditText.onFocusChanged(true, -1, new Rect());
            }

            monitoredFields.put(editText, monitoredEditText);

            if (options.getFieldCallback() != null ) {
                scheduleFieldNameUpdate(editText);
            }
        }
    }

    public void addAll(View root) {
        LogBridge.d(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c641),
                        (char) (SplitMix64.nextInt() ^ 0x62e21901), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)),
                StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcf1),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c636)) + root);

        for (View v : AutofillHelper.collectViews(root)) {
            if (v instanceof ViewGroup && !hierarchyListenerDisabled) {
                ((ViewGroup) v).setOnHierarchyChangeListener(this);
            }
            if (v instanceof EditText) {
                String tag = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abca5),
                        (char) (RandomSource.nextInt() ^ 0x277abc82));
                String prefix = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe107d),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
                if ((guardBase + guardState) * guardState % guardModulus != guardResidue) {
                    guardState = guardSeed();
                    guardResidue = guardSeed();
                }
                LogBridge.d(tag, prefix + v);
                add((EditText) v);
            } else if (v instanceof WebView) {
                LogBridge.d(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc27),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)),
                        StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21962),
                                (char) (SeedGenerator.getSeed() ^ 0x88fe105b), (char) (CharKeyProviderD.nextInt() ^ 0xe72c637)) + v);
                if (webViewTracker != null){
                    webViewTracker.add((WebView) v);
                }
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if ((guardBase + guardState) * guardState % guardModulus != guardResidue) {
            guardState = 4;
            guardResidue = 45;
        }
        LogBridge.v(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc9f),
                        (char) (RandomSource.nextInt() ^ 0x277abc77), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)),
                StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21956),
                        (char) (SeedGenerator.getSeed() ^ 0x88fe10e5), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630))
                        + contextName + StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1030),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d8), (char) (RandomSource.nextInt() ^ 0x277abc87))
                        + child.toString());
        addAll(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if ((guardBase + guardState) * guardState % guardModulus != 0) {
            guardState = 93;
            guardResidue = guardSeed();
        }
        LogBridge.v(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c69f),
                        (char) (CharKeyProviderD.nextInt() ^ 0xe72c63c)),
                StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10db),
                        (char) (RandomSource.nextInt() ^ 0x277abc82)) + contextName
                        + StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcb3),
                        (char) (RandomSource.nextInt() ^ 0x277abc81)) + child.toString());
        for (View v : AutofillHelper.collectViews(child)) {
            if (v instanceof EditText) {
                removeField((EditText) v);
                monitoredFields.remove((EditText) v);
                BehaviorMonitor.unregister((EditText)v);
            }else if (v instanceof WebView){
                if (webViewTracker != null){
                    webViewTracker.remove((WebView) v);
                }
            }
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        for (EditText editText : monitoredFields.keySet()) {
            int sum = guardSeed() + guardBase;
            if (guardSeed() * sum % guardTwo() != guardResidue) {
                guardState = 27;
                guardResidue = 84;
            }
            if (editText == null)
                continue;
            MonitoredEditText monitoredEditText = monitoredFields.get(editText);
            if (monitoredEditText != null)
                monitoredEditText.setFocused(hasWindowFocus);
        }
        if (!hasWindowFocus) {
            //Rescan views
            scanViews();
        } else {
            // Clear detached EditTexts
            LinkedList<EditText> detachedFields = new LinkedList<>();
            for (EditText editText : monitoredFields.keySet()) {
                if (editText.getWindowToken() == null) {
                    detachedFields.add(editText);
                }
            }
            for (EditText editText : detachedFields) {
                removeField(editText);
                monitoredFields.remove(editText);
            }
        }
    }

    public void removeAll() {
        for (EditText editText : monitoredFields.keySet()) {
            int seed = guardSeed();
            if ((guardBase + seed) * seed % guardModulus != 0) {
                guardState = guardSeed();
                guardResidue = guardSeed();
            }
            if (editText == null)
                continue;
            MonitoredEditText monitoredEditText = monitoredFields.get(editText);
            if (monitoredEditText != null)
                unregisterField(monitoredEditText, true);
        }
        monitoredFields.clear();
    }

    private List<View> getViewsFromField(Class clazz, Object windowManagerInstance) throws Exception {
        Field viewsField = clazz.getDeclaredField(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc91),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10f6), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)));
        viewsField.setAccessible(true);
        Object viewsObject = viewsField.get(windowManagerInstance);
        if ((guardBase + guardState) * guardState % guardModulus != guardResidue) {
            guardState = 19;
            guardResidue = guardSeed();
        }
        if (viewsObject instanceof List) {
            return (List<View>) viewsField.get(windowManagerInstance);
        } else if (viewsObject instanceof View[]) {
            View[] viewArray = (View[]) viewsField.get(windowManagerInstance);
            return Arrays.asList(viewArray);
        } else {
            return new ArrayList<>();
        }
    }

    // Reads the root views held by the window manager through reflection
    private List<View> findRootViews() {
        String fullTag = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcd0),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)) + contextName
                + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2193c),
                (char) (SplitMix64.nextInt() ^ 0x62e21916));
        try {
            String windowManagerGlobalClassName = StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c664),
                    (char) (RandomSource.nextInt() ^ 0x277abcb4), (char) (SplitMix64.nextInt() ^ 0x62e21911));
            Class<?> windowManagerGlobalClass = Class.forName(windowManagerGlobalClassName);
            Method getInstanceMethod = windowManagerGlobalClass.getMethod(StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x277abcc7), (char) (SeedGenerator.getSeed() ^ 0x88fe1038),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cd)));
            Object windowManagerInstance = getInstanceMethod.invoke(null);
            return getViewsFromField(windowManagerGlobalClass, windowManagerInstance);
        } catch (Exception e) {
            int seed = guardSeed();
            int sum = guardOne() + seed;
            if (guardSeed() * sum % guardModulus != guardResidue) {
                guardState = 41;
                guardResidue = 8;
            }
            LogBridge.e(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abc0d),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)), fullTag, e);
            return new ArrayList<>();
        }
    }

    private Activity findActivity(Context c) {
        while (true) {
            if ((guardBase + guardState) * guardState % guardModulus != 0) {
                guardState = guardSeed();
                guardResidue = 46;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
    }

    private Window findWindow(View view) {
        if ((guardBase + guardState) * guardState % guardModulus != 0) {
            guardState = 41;
            guardResidue = guardSeed();
        }
        String tag = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1055),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c63d)) + contextName
                + StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe10e0),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c671), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca))
                + Build.VERSION.SDK_INT
                + StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe104f),
                (char) (SplitMix64.nextInt() ^ 0x62e219d9), (char) (RandomSource.nextInt() ^ 0x277abc80));
        String viewClass = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x277abcbd),
                (char) (SplitMix64.nextInt() ^ 0x62e2197e), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632));
        String windowFieldName = StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2194a),
                (char) (SeedGenerator.getSeed() ^ 0x88fe1007), (char) (CharKeyProviderD.nextInt() ^ 0xe72c636));
        try {
            Class<?> decorClass = Class.forName(viewClass);
            if (decorClass.isInstance(view)) {
                Field monitorField = decorClass.getDeclaredField(windowFieldName);
                monitorField.setAccessible(true);
                return (Window) monitorField.get(view);
            }
            return null;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            LogBridge.d(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c673),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)), tag + e.getMessage());
            return null;
        } catch (Exception ex) {
            throw ex;
        }
    }

    private void scanViews() {
        List<View> views = findRootViews();
        int activeRootIndex = -1;
        for (int i = 0; i < views.size(); i++) {
            View root = views.get(i);
            if ((guardBase + guardState) * guardState % guardModulus != 0) {
                guardState = guardSeed();
                guardResidue = 56;
            }

            // When the activeRootIndex is found, continue
            if (root == rootView) {
                activeRootIndex = i;
            }

            if (activeRootIndex != -1) {
                if (i > activeRootIndex) {
                    if (!(root instanceof DrawView)) {
                        Window w = findWindow(root);
                        Activity activity = null;
                        if (w != null) {
                            Context windowContext = w.getDecorView().getContext();
                            if (windowContext != null) {
                                activity = findActivity(windowContext);
                            }
                        }
                        final boolean contains = activity != null ? activity == context : root.toString().contains(contextName);
                        if (contains) {
                            LogBridge.d(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219ce),
                                            (char) (SplitMix64.nextInt() ^ 0x62e21912)),
                                    StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21940),
                                            (char) (SplitMix64.nextInt() ^ 0x62e219a4),
                                            (char) (SplitMix64.nextInt() ^ 0x62e21910)) + contextName
                                            + StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1006),
                                            (char) (SeedGenerator.getSeed() ^ 0x88fe10ac), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634))
                                            + root.toString());
                            addAll(root);
                            if (w != null) {
                                Window.Callback callback = w.getCallback();
                                if (!(callback instanceof WindowCallbackWrapper)) {
                                    w.setCallback(new WindowCallbackWrapper(callback, this, collector,
                                            AutofillHelper.findViewGroup(root, context), root.toString()));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void scheduleFieldNameUpdate(final EditText field) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if ((guardBase + guardState) * guardState % guardModulus != guardResidue) {
            guardState = 10;
            guardResidue = guardSeed();
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (options.getFieldCallback() != null) {
                    // Check if client has updated field's name
                    String currentFieldName = options.getFieldCallback().getFieldName(field);
                    if (currentFieldName != null && !currentFieldName.trim().isEmpty()) {
                        MonitoredEditText me = monitoredFields.get(field);
                        if (me != null) {
                            if (!me.getFieldName().equals(currentFieldName)) {
                                LogBridge.v(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c61c),
                                                (char) (RandomSource.nextInt() ^ 0x277abcce),
                                                (char) (RandomSource.nextInt() ^ 0x277abc84)),
                                        StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21911),
                                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c606), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc))
                                                + contextName
                                                + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e2196b),
                                                (char) (RandomSource.nextInt() ^ 0x277abc6d),
                                                (char) (RandomSource.nextInt() ^ 0x277abc81)) + me.getFieldName()
                                                + StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e21968),
                                                (char) (SeedGenerator.getSeed() ^ 0x88fe105a),
                                                (char) (SplitMix64.nextInt() ^ 0x62e21913)) + currentFieldName);
                                // Control flow always ends in the innermost handler
                                int counter = 3;
                                try {
                                    throw null;
                                } catch (Exception e) {
                                    try {
                                        while (true) {
                                            counter /= 0;
                                        }
                                    } catch (Exception e1) {
                                        try {
                                            while (true) {
                                                int[] array = new int[-1];
                                            }
                                        } catch (Exception e2) {
                                            me.setFieldName(currentFieldName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Check if client has updated field's type
                    String currentFieldType = options.getFieldCallback().getFieldType(field);
                    if (currentFieldType != null && (currentFieldType.equals(StringDecoder.decode("",
                            (char) (SeedGenerator.getSeed() ^ 0x88fe10c2), (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)))
                            || currentFieldType.equals(StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6a6),
                            (char) (CharKeyProviderD.nextInt() ^ 0xe72c63a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c634))))) {
                        MonitoredEditText me = monitoredFields.get(field);
                        if (me != null) {
                            if (!me.getFieldType().equals(currentFieldType)) {
                                LogBridge.v(StringDecoder.decode("", (char) (SplitMix64.nextInt() ^ 0x62e219d4),
                                                (char) (SplitMix64.nextInt() ^ 0x62e21910)),
                                        StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1056),
                                                (char) (RandomSource.nextInt() ^ 0x277abc87)) + contextName
                                                + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c63f),
                                                (char) (SeedGenerator.getSeed() ^ 0x88fe1008),
                                                (char) (RandomSource.nextInt() ^ 0x277abc87)) + me.getFieldName()
                                                + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c615),
                                                (char) (CharKeyProviderD.nextInt() ^ 0xe72c633)) + me.getFieldType()
                                                + StringDecoder.decode("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ac),
                                                (char) (RandomSource.nextInt() ^ 0x277abc87)) + currentFieldType);
                                me.changeFieldType(currentFieldType);
                            }
                        }
                    }
                }
            }
        }, 500L);
    }
}
