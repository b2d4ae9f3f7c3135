package com.landalio.runtime;

public class KeyValue {

	public String key;
	public int value;
	
	public KeyValue(String key, int value) {
		this.key = key;
		this.value = value;
	}
}
