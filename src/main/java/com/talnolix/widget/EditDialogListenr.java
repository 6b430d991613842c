package com.talnolix.widget;

/**
 * Receives a single string value when the listener fires.
 */
public interface EditDialogListenr {
	/**
	 * 回调
	 * 
	 * @param value
	 */
	public void onClick(String value);
}
