/*
 * Keeps a set of the WebViews registered for one context and logs each registration and removal,
 * tagging the message with the context's class name and the view id. The first add of a view posts
 * a task to the main thread. If the collection options ask for the JavaScript collector, that task
 * swaps the view's client for a BehavioWebViewClient when the current client's class name matches
 * a decoded name. A repeated add only logs and returns. Most methods also run a check that reads
 * and may rewrite the shared static seed fields.
 */
package com.landalio.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.landalio.rl.android.BehavioWebViewClient;
import com.landalio.rl.android.LogBridge;

import java.util.HashSet;
import java.util.Set;

public class WebViewTracker {

	// State that the seed checks below read and overwrite as a side effect.
	public static int seedC = 2;
	public static int seedB;
	public static int seedA;
	public static int lastValue;

	private static final String DECODED_TEXT;

	/**
	 * Membership decides whether add does its full work or stops early; remove and removeAll only
	 * edit this set.
	 */
	private final Set<WebView> webViews = new HashSet<>();
	private final CollectionOptions hierarchyConfig;
	private final boolean pollHierarchy;
	/**
	 * Appended to every log message this tracker writes.
	 */
	private final String contextName;

	static {
		// With seedA at 64 and seedB at 1, the check below computes 64 * 65 % 2 = 0, which equals
		// the default lastValue of 0, so the branch is skipped at class load.
		seedA = 64;
		seedB = 1;
		char firstKey = (char) (SplitMix64.nextInt() ^ 0x62e2194f);
		int secondKeySource = RandomSource.nextInt();
		if (seedA * (getUnitSeed() + seedA) % seedC != lastValue) {
			seedA = getBaseSeed();
			lastValue = getBaseSeed();
		}
		DECODED_TEXT = StringDecoder.decodeWithTwoKeys("", firstKey,
				(char) (secondKeySource ^ 0x277abc8e));
	}

	/**
	 * pollHierarchy is the inverse of listenHierarchyChanges; getSimpleName gives an empty name
	 * for anonymous context classes.
	 */
	public WebViewTracker(Context context, CollectionOptions hierarchyConfig) {
		this.hierarchyConfig = hierarchyConfig;
		this.pollHierarchy = !hierarchyConfig.listenHierarchyChanges();
		this.contextName = context.getClass().getSimpleName();
	}

	public static int getUnitSeed() {
		return 1;
	}

	public static int getBaseSeed() {
		return 24;
	}

	public static int getZeroSeed() {
		return 0;
	}

	public static int getModulusSeed() {
		return 2;
	}

	/**
	 * Lets the anonymous task reach the enclosing tracker's options, running a seed check first.
	 */
	public static CollectionOptions getConfig(WebViewTracker tracker) {
		if (seedA * (seedB + seedA) % seedC != lastValue) {
			seedA = 37;
			lastValue = getBaseSeed();
		}
		return tracker.hierarchyConfig;
	}

	public void add(final WebView webView) {
		LogBridge.d(StringDecoder.decodeWithTwoKeys("",
				(char) (RandomSource.nextInt() ^ 0x277abc94),
				(char) (SplitMix64.nextInt() ^ 0x62e21915)), StringDecoder.decodeWithThreeKeys(
						"", (char) (RandomSource.nextInt() ^ 0x277abc9f),
						(char) (SeedGenerator.getSeed() ^ 0x88fe106d),
						(char) (RandomSource.nextInt() ^ 0x277abc83)) + contextName
						+ StringDecoder.decodeWithThreeKeys("",
								(char) (RandomSource.nextInt() ^ 0x277abc84),
								(char) (SplitMix64.nextInt() ^ 0x62e21980),
								(char) (SplitMix64.nextInt() ^ 0x62e21910))
						+ webView.getId());

		// A view that is already tracked is logged at info level and nothing is posted again, so
		// each tracked view gets at most one posted task.
		if (webViews.contains(webView)) {
			LogBridge.i(
					StringDecoder.decodeWithThreeKeys("",
							(char) (CharKeyProviderD.nextInt() ^ 0xe72c623),
							(char) (CharKeyProviderD.nextInt() ^ 0xe72c697),
							(char) (CharKeyProviderD.nextInt() ^ 0xe72c630)),
					StringDecoder.decodeWithThreeKeys("",
							(char) (SplitMix64.nextInt() ^ 0x62e219a0),
							(char) (CharKeyProviderD.nextInt() ^ 0xe72c65d),
							(char) (RandomSource.nextInt() ^ 0x277abc82)) + contextName
							+ StringDecoder.decodeWithThreeKeys("",
									(char) (SeedGenerator.getSeed() ^ 0x88fe10f6),
									(char) (SeedGenerator.getSeed() ^ 0x88fe106c),
									(char) (RandomSource.nextInt() ^ 0x277abc82))
							+ webView.getId());
			return;
		}

		char firstKey = (char) (RandomSource.nextInt() ^ 0x277abc7f);
		char secondKey = (char) (RandomSource.nextInt() ^ 0x277abc26);
		char thirdKey = (char) (CharKeyProviderD.nextInt() ^ 0xe72c632);
		if (seedA * (getUnitSeed() + seedA) % getModulusSeed() != getZeroSeed()) {
			seedA = getBaseSeed();
		}
		LogBridge.i(StringDecoder.decodeWithThreeKeys("", firstKey, secondKey, thirdKey),
				StringDecoder.decodeWithThreeKeys("",
						(char) (CharKeyProviderD.nextInt() ^ 0xe72c6a1),
						(char) (SeedGenerator.getSeed() ^ 0x88fe10d6),
						(char) (CharKeyProviderD.nextInt() ^ 0xe72c635)) + contextName
						+ StringDecoder.decodeWithThreeKeys("",
								(char) (SeedGenerator.getSeed() ^ 0x88fe1072),
								(char) (RandomSource.nextInt() ^ 0x277abc18),
								(char) (SeedGenerator.getSeed() ^ 0x88fe10ce))
						+ webView.getId());

		// The task reads the options when it runs on the main thread, not when add is called.
		Runnable injectionTask = new Runnable() {
			// These static fields belong to the anonymous class, so every task created by any
			// tracker shares them.
			public static int taskSeedB = 1;
			public static int taskSeedA = 65;
			public static int taskLastValue;
			public static int taskSeedC = 2;

			public static int getTaskSeed() {
				return 87;
			}

			@Override
			public void run() {
				if (getConfig(WebViewTracker.this).injectJavascriptCollector()) {
					// WebView methods are called from the main looper, which is why this runs
					// inside a posted task.
					String clientName = webView.getWebViewClient().getClass().getName();
					char nameKey = (char) (SeedGenerator.getSeed() ^ 0x88fe1041);
					if ((taskSeedB + taskSeedA) * taskSeedA % taskSeedC != taskLastValue) {
						taskSeedA = 78;
						taskLastValue = getTaskSeed();
					}
					// Replaces the client with BehavioWebViewClient when its class name matches the decoded name.
					if (clientName.equals(
							StringDecoder.decodeWithThreeKeys("", nameKey,
									(char) (SeedGenerator.getSeed() ^ 0x88fe1060),
									(char) (RandomSource.nextInt() ^ 0x277abc83)))) {
						// The new client has no link to the previous one.
						webView.setWebViewClient(new BehavioWebViewClient());
					}
				}
			}
		};

		// Posting defers the swap until after add returns, but the view is put in the set at once,
		// so a second add before the task runs still counts as a duplicate.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(injectionTask);
		webViews.add(webView);
	}

	/**
	 * Views that are not tracked are ignored without logging; removing a view does not cancel a
	 * task already posted for it.
	 */
	public void remove(WebView webView) {
		if (webViews.contains(webView)) {
			String tag = StringDecoder.decodeWithTwoKeys("",
					(char) (CharKeyProviderD.nextInt() ^ 0xe72c6a7),
					(char) (SplitMix64.nextInt() ^ 0x62e21916));
			String message = StringDecoder.decodeWithTwoKeys("",
					(char) (SplitMix64.nextInt() ^ 0x62e219bb),
					(char) (RandomSource.nextInt() ^ 0x277abc86)) + contextName
					+ StringDecoder.decodeWithThreeKeys("",
							(char) (SplitMix64.nextInt() ^ 0x62e2198f),
							(char) (CharKeyProviderD.nextInt() ^ 0xe72c618),
							(char) (SeedGenerator.getSeed() ^ 0x88fe10cf))
					+ webView.getId();
			if (seedA * (seedB + seedA) % seedC != 0) {
				seedA = getBaseSeed();
				seedB = getBaseSeed();
			}
			LogBridge.v(tag, message);
			webViews.remove(webView);
		}
	}

	/**
	 * Clears every entry without logging, and tasks already queued on the main thread still run.
	 */
	public void removeAll() {
		if (seedA * (seedB + seedA) % seedC != lastValue) {
			seedA = getBaseSeed();
			lastValue = getBaseSeed();
		}
		webViews.clear();
	}
}
