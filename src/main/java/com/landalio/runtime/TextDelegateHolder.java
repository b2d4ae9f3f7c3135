package com.landalio.runtime;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TextDelegateHolder {

    public Set<EditTextDelegate> editTextDelegates = Collections.synchronizedSet(new LinkedHashSet<EditTextDelegate>());
}
