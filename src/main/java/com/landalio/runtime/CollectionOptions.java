package com.landalio.runtime;

import com.landalio.rl.android.ILandaLioFieldCallback;

import java.util.HashSet;
import java.util.Set;

public class CollectionOptions {

	private boolean hierarchyListening;
	private boolean keyboardEnabled;
	private boolean touchEnabled;
	private boolean legacyTouchEnabled;
	private boolean deviceEnabled;
	private boolean locationEnabled;
	private boolean contextEnabled;
	private boolean rawEnabled;
	private int logLevel;
	private boolean suffixRemoved;
	private int piiDataMode;
	private boolean anonymousMasked;
	private Set<String> maskedFields;
	private Set<String> normalFields;
	private Set<String> includedActivities;
	private Set<String> ignoredActivities;
	private Set<String> noSendingActivities;
	private Set<String> ignoredFields;
	private ILandaLioFieldCallback fieldCallback;
	private long chunksFrequency;
	private long keystrokesFrequency;
	private long touchFrequency;
	private long bhsOptions;
	private boolean excludeData;
	private boolean javascriptInjected;
	private String webFieldIdentifierAttribute;
	
	public CollectionOptions(boolean hierarchyListening) {
		this.hierarchyListening = hierarchyListening;
		this.keyboardEnabled = true;
		this.touchEnabled = true;
		this.legacyTouchEnabled = false;
		this.deviceEnabled = false;
		this.locationEnabled = false;
		this.contextEnabled = false;
		this.rawEnabled = false;
		this.logLevel = Integer.MAX_VALUE;
		this.suffixRemoved = false;
		this.piiDataMode = 2;
		this.anonymousMasked = false;
		this.maskedFields = new HashSet<>();
		this.normalFields = new HashSet<>();
		this.includedActivities = new HashSet<>();
		this.ignoredActivities = new HashSet<>();
		this.noSendingActivities = new HashSet<>();
		this.ignoredFields = new HashSet<>();
		this.fieldCallback = null;
		this.chunksFrequency = -1;
		this.keystrokesFrequency = -1;
		this.touchFrequency = -1;
		this.bhsOptions = -1;
		this.excludeData = false;
		this.javascriptInjected = false;
		this.webFieldIdentifierAttribute = StringDecoder.decode("", (char) (SeedGenerator.getSeed() ^ 0x88fe1027),
				(char) (SeedGenerator.getSeed() ^ 0x88fe10c5));
	}
	
	public void setMaskedFields(Set<String> maskedFields) {
		this.maskedFields = maskedFields;
	}
	
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public void disableLocationData() {
		this.locationEnabled = false;
	}
	
	public void enableRawData() {
		this.rawEnabled = true;
	}

	public void enableAnonymousMasked() {
		this.anonymousMasked = true;
	}
	
	public void disableContextData() {
		this.contextEnabled = false;
	}
	
	public void setIgnoredFields(Set<String> ignoredFields) {
		this.ignoredFields = ignoredFields;
	}
	
	public void setKeystrokesAndTouchFrequency(long k, long t) {
		keystrokesFrequency = k;
		touchFrequency = t;
	}
	
	public void enableSuffixRemoval() {
		this.suffixRemoved = true;
	}

	public void setWebFieldIdentifierAttribute(String identifierAttribute) {
		this.webFieldIdentifierAttribute = identifierAttribute;
	}

	public void enableJavascriptInjection() {
		this.javascriptInjected = true;
	}

	public void setNormalFields(Set<String> normalFields) {
		this.normalFields = normalFields;
	}
	
	public void setIncludedActivities(Set<String> includedActivities) {
		this.includedActivities = includedActivities;
	}
	
	public void setFieldCallback(ILandaLioFieldCallback fieldCallback) {
		this.fieldCallback = fieldCallback;
	}
	
	public void disableKeyboardData() {
		this.keyboardEnabled = false;
	}
	
	public void enableLegacyTouchData() {
		this.legacyTouchEnabled = true;
	}
	
	public void setBhsOptions(long options, boolean excludeData) {
		this.bhsOptions = options;
		this.excludeData = excludeData;
	}
	
	public void setIgnoredActivities(Set<String> ignoredActivities) {
		this.ignoredActivities = ignoredActivities;
	}
	
	public void setChunksFrequency(long l) {
		this.chunksFrequency = l;
	}
	
	public void disableDeviceData() {
		this.deviceEnabled = false;
	}
	
	public void setPiiDataMode(int mode) {
		this.piiDataMode = mode;
	}
	
	public void disableTouchData() {
		this.touchEnabled = false;
	}
	
	public void setNoSendingActivities(Set<String> noSending) {
		this.noSendingActivities = noSending;
	}
	
	public boolean collectContextData() {
		return contextEnabled;
	}
	
	public boolean collectDeviceData() {
		return deviceEnabled;
	}
	
	public boolean collectKeyboardData() {
		return keyboardEnabled;
	}
	
	public boolean collectLegacyTouchData() {
		return legacyTouchEnabled;
	}
	
	public boolean collectLocationData() {
		return locationEnabled;
	}
	
	public int collectPiiDataMode() {
		return piiDataMode;
	}
	
	public boolean collectRawData() {
		return rawEnabled;
	}
	
	public boolean collectTouchData() {
		return touchEnabled;
	}
	
	public long getBhsOptions() {
		return bhsOptions;
	}
	
	public long getChunksFrequency() {
		return chunksFrequency;
	}
	
	public boolean getExcludeData() {
		return this.excludeData;
	}
	
	public ILandaLioFieldCallback getFieldCallback() {
		return this.fieldCallback;
	}
	
	public Set<String> getIgnoredActivities() {
		return ignoredActivities;
	}
	
	public Set<String> getIgnoredFields() {
		return ignoredFields;
	}
	
	public Set<String> getIncludedActivities() {
		return includedActivities;
	}
	
	public long getKeystrokesFrequency() {
		return keystrokesFrequency;
	}
	
	public final int getLogLevel() {
		return logLevel;
	}
	
	public Set<String> getMaskedFields() {
		return maskedFields;
	}
	
	public Set<String> getNoSendingActivities() {
		return this.noSendingActivities;
	}
	
	public Set<String> getNormalFields() {
		return this.normalFields;
	}
	
	public long getTouchFrequency() {
		return touchFrequency;
	}

	public String getWebFieldIdentifierAttribute() {
		return this.webFieldIdentifierAttribute;
	}

	public boolean injectJavascriptCollector() {
		return this.javascriptInjected;
	}

	public boolean isAnonymousMaskedCollection() {
		return anonymousMasked;
	}
	
	public boolean listenHierarchyChanges() {
		return hierarchyListening;
	}
	
	public boolean removeSuffix() {
		return suffixRemoved;
	}
	
	// Chunked sending is on when a common chunk frequency is set, or both separate frequencies are.
	public boolean sendInChunks() {
		return (chunksFrequency > 0) || (keystrokesFrequency > 0 && touchFrequency > 0);
	}
	
	// Separate keystroke and touch chunks only apply when no common chunk frequency is set.
	public boolean sendSeparateChunks() {
		return (chunksFrequency == -1) && (keystrokesFrequency > 0 && touchFrequency > 0);
	}	
}
