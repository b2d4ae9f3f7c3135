/*
 * Stand-in for the Branch SDK's io.branch.referral.validators.IntegrationValidator (not served):
 * shows the validator's dialog with one row per check, reads the app's compiled manifest in the
 * background, then runs the checks on it and shows each row's result, and a summary whose buttons
 * log the report.
 */
package io.branch.referral.validators;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import app.session.PreferenceStore;
import app.validator.DismissClickListener;
import app.validator.IntegrationValidatorDialog;
import app.validator.JsonActionClickListener;
import app.validator.ManifestReaderTask;

import io.branch.referral.g_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntegrationValidator {
    public static final String MORE_INFO = "https://help.branch.io/developers-hub/docs/android-basic-integration";

    private IntegrationValidator() {
    }

    /** Shows the dialog and starts the checks; the checks' report is given to the listener. */
    public static IntegrationValidatorDialog validate(Activity activity, java.util.function.Consumer<JSONObject> listener) {
        IntegrationValidatorDialog dialog = new IntegrationValidatorDialog(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        dialog.sdkRow = row(rows);
        dialog.linkRow = row(rows);
        dialog.manifestRow = row(rows);
        dialog.permissionRow = row(rows);
        dialog.dependencyRow = row(rows);
        dialog.initRow = row(rows);
        dialog.deepLinkRow = row(rows);
        dialog.uriSchemeRow = row(rows);
        dialog.setContentView(rows);
        dialog.show();
        ManifestReaderTask task = new ManifestReaderTask();
        task.callback = manifest -> {
            JSONObject report = check(activity, dialog, (JSONObject) manifest);
            new AlertDialog.Builder(activity)
                    .setTitle("Branch integration")
                    .setMessage(report.toString())
                    .setPositiveButton("Log report", new JsonActionClickListener(report, 1))
                    .setNegativeButton("Log raw", new JsonActionClickListener(report, 0))
                    .setNeutralButton("Close", new DismissClickListener())
                    .show();
            listener.accept(report);
        };
        task.execute((Object[]) new Context[] {activity});
        return dialog;
    }

    private static IntegrationValidatorDialogRowItem row(LinearLayout rows) {
        IntegrationValidatorDialogRowItem row = new IntegrationValidatorDialogRowItem(rows.getContext());
        rows.addView(row);
        return row;
    }

    /** Runs the checks on the manifest (null when it could not be read): label to passed. */
    public static JSONObject check(Context context, IntegrationValidatorDialog dialog, JSONObject manifest) {
        JSONObject report = new JSONObject();
        JSONObject metaData = manifest == null ? new JSONObject() : manifest.optJSONObject("meta-data");
        JSONArray permissions = manifest == null ? new JSONArray() : manifest.optJSONArray("uses-permission");
        JSONArray schemes = manifest == null ? new JSONArray() : manifest.optJSONArray("schemes");
        g_2 branch = g_2.m();
        String key = PreferenceStore.get(context).getString("bnc_branch_key");
        boolean appLink = contains(schemes, "https");
        boolean uriScheme = false;
        for (int n = 0; n < schemes.length(); n++) {
            String scheme = schemes.optString(n);
            uriScheme |= !scheme.equals("http") && !scheme.equals("https");
        }
        row(dialog, report, 1, "Branch SDK Integration", branch != null, "The Branch SDK was not started");
        row(dialog, report, 2, "Branch Key", metaData.optString("io.branch.sdk.BranchKey").startsWith("key_"),
                "No io.branch.sdk.BranchKey meta-data in the manifest");
        row(dialog, report, 3, "Package Name", manifest != null && context.getPackageName().equals(manifest.optString("package")),
                "The manifest could not be read, or its package is not the app's");
        row(dialog, report, 4, "Internet Permission", contains(permissions, "android.permission.INTERNET"),
                "The manifest does not ask for android.permission.INTERNET");
        row(dialog, report, 5, "Test Mode", !metaData.optBoolean("io.branch.sdk.TestMode", false),
                "io.branch.sdk.TestMode is on: links resolve against the test key");
        row(dialog, report, 6, "Session Init", !PreferenceStore.NO_VALUE.equals(key),
                "The SDK has no Branch key to start sessions with");
        row(dialog, report, 7, "App Links", appLink, "No intent filter handles https links");
        row(dialog, report, 8, "URI Scheme", uriScheme, "No intent filter handles a custom URI scheme");
        return report;
    }

    private static boolean contains(JSONArray values, String value) {
        for (int n = 0; values != null && n < values.length(); n++) {
            if (value.equals(values.optString(n))) {
                return true;
            }
        }
        return false;
    }

    private static void row(IntegrationValidatorDialog dialog, JSONObject report, int index, String label, boolean passed, String failMessage) {
        dialog.setRowResult(index, label, passed, failMessage, MORE_INFO);
        try {
            report.put(label, passed);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
