package com.landalio.runtime;

public interface ActivityHost {

    /**
     * Initialize the activity.
     */
    void initActivity();
}
