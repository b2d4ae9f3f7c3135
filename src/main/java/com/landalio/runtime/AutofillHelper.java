package com.landalio.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AutofillHelper {

	private static final String TAG;

	private AutofillHelper() {}
   public static int guardBase() { return 9; }
   public static int guardDivisor = 2;
   public static int guardRemainder = 0;
   public static int guardAddend = 1;
   public static int guardMultiplier = 73;

   static {
       int tagKey = SeedGenerator.getSeed() ^ 0x88fe107b;
       if(((guardMultiplier + guardAddend) * guardMultiplier) % guardDivisor != guardRemainder) {guardMultiplier = guardBase(); guardRemainder = 55;}
       TAG = StringDecoder.decodeWithThreeKeys("", (char) tagKey,
                             (char)(SeedGenerator.getSeed() ^ 0x88fe1076), (char)(RandomSource.nextInt() ^ 0x0277abc84));
   }

	public static List<View> collectViews(View view) {
        List<View> views = new ArrayList<>();

        Queue<View> q = new LinkedList<>();
        q.add(view);
        while(!q.isEmpty()) {
            View restult = q.remove();
            views.add(restult);
            if(restult instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) restult).getChildCount(); i++) {
                    View child = ((ViewGroup) restult).getChildAt(i);
                    q.add(child);
                }
            }
        }
        return views;
    }

    public static final void excludeFromAutofill(final Context context) {
		String prefix = StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x0277abc16), (char)(RandomSource.nextInt() ^ 0x0277abc85)) + context + 
		StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0x0e72c6e4), (char)(RandomSource.nextInt() ^ 0x0277abc86));
		try {
			Activity activity = AutofillHelper.findActivity(context);
			LogBridge.d(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x0277abc8a),
                                                          (char)(CharKeyProviderD.nextInt() ^ 0x0e72c663), (char)(RandomSource.nextInt() ^ 0x0277abc80)),
					prefix + StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0x0e72c681),
                                                          (char)(RandomSource.nextInt() ^ 0x0277abcfc), (char)(CharKeyProviderD.nextInt() ^ 0x0e72c631)) + activity);
			if (activity == null) {
				return;
			}
			Window window = activity.getWindow();
			if(((guardMultiplier + guardAddend) * guardMultiplier) % guardDivisor != 0) {guardMultiplier = guardBase(); guardAddend = 66;}
			LogBridge.d(StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0x0e72c6b0), (char)(SeedGenerator.getSeed() ^ 0x88fe10ca)),
					prefix + StringDecoder.decodeWithThreeKeys("", (char)(SplitMix64.nextInt() ^ 0x62e219ee),
                                                          (char)(RandomSource.nextInt() ^ 0x0277abc99), (char)(SeedGenerator.getSeed() ^ 0x88fe10c8)) + window);
			if (window != null) {
				// 8 = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
				window.getDecorView().setImportantForAutofill(8);
			}
		} catch (ClassCastException ex) {
			LogBridge.w(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x88fe1015),
                                                          (char)(RandomSource.nextInt() ^ 0x0277abc1c), (char)(SeedGenerator.getSeed() ^ 0x88fe10cc)), prefix, ex);
		}
	}

	public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        boolean isWrapper = context instanceof ContextWrapper;
        if(((guardMultiplier + guardAddend) * guardMultiplier) % guardDivisor != guardRemainder) {guardMultiplier = 30; guardRemainder = 84;}
        if (isWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static ViewGroup findViewGroup(View view, Context context) {
        if(((guardMultiplier + guardAddend) * guardMultiplier) % guardDivisor != 0) {guardMultiplier = guardBase(); guardRemainder = guardBase();}
        if(view instanceof ViewGroup) return (ViewGroup) view;
        List<View> views = new ArrayList<>();
        Queue<View> q = new LinkedList<>();
        q.add(view);
        while(!q.isEmpty()) {
            View restult = q.remove();
            views.add(restult);
            if(restult instanceof ViewGroup) return (ViewGroup) restult;
        }
        LogBridge.i(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x0277abc11), (char)(SplitMix64.nextInt() ^ 0x62e21916)),
               StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0x0e72c623),
                                        (char)(CharKeyProviderD.nextInt() ^ 0x0e72c672), (char)(CharKeyProviderD.nextInt() ^ 0x0e72c637)));
        return new FrameLayout(context);
    }

}
