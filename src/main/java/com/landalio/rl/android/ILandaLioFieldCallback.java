package com.landalio.rl.android;

import android.widget.EditText;

/**
 * Lets the host name, type and exclude the text fields that are monitored; a null answer leaves
 * the choice to the collector.
 */
public interface ILandaLioFieldCallback {

    String getFieldName(EditText editText);

    String getFieldType(EditText editText);

    Boolean shouldBeMonitored(EditText editText);
}
