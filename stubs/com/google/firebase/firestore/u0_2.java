// Stands in for LoadBundleTaskProgress.TaskState (obfuscated u0_2).
package com.google.firebase.firestore;

public enum u0_2 {
    ERROR,
    RUNNING,
    SUCCESS
}
