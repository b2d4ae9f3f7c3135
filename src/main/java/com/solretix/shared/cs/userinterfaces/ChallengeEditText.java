package com.solretix.shared.cs.userinterfaces;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/** The entry field of a text (code) challenge. */
public class ChallengeEditText extends EditText {

    public ChallengeEditText(Context context) {
        super(context);
    }

    /** What the cardholder typed. */
    public Editable getInstance() {
        return getText();
    }
}
