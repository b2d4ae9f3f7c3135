/*
 * Takes rich content, such as an image, that a keyboard commits through InputContentInfo and
 * inserts it into the host's edit text as a ClipData payload. It can first request read
 * permission, then add the content info to the extras, pick a payload builder by API level and
 * pass the built payload to ContentInserter. If the permission request fails, or the inserter
 * hands back a remainder, the call goes to the wrapped connection's own commitContent.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.ContentBuilder31;
import app.core.CornerSize;

import content.ContentBuilder;
import content.ContentInserter;
import content.LegacyContentBuilder;

import host.InputHost;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputHost host;

    public ContentCommitConnection(InputConnection connection, InputHost inputHost) {
        // Passing false makes the wrapper non-retargetable, so setTarget cannot swap out the
        // underlying connection.
        super(connection, false);
        this.host = inputHost;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle bundle) {
        // The info is boxed in a MultiHolder, and each later step reads it back through
        // cornerSize.holder.value.
        CornerSize cornerSize = info == null ? null : new CornerSize(new MultiHolder(info), 27);
        AppCompatEditText view = (AppCompatEditText) this.host.view;
        Bundle extras = bundle;

        // Flag bit 1 asks for read permission on the content URI before it is inserted.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((MultiHolder) cornerSize.holder).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(info, flags, bundle);
            }

            InputContentInfo contentInfo = (InputContentInfo) ((MultiHolder) cornerSize.holder).value;
            // The extras are copied, not edited, so the caller's bundle stays unchanged while the
            // copy carries the content info to the receiver.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            extras = bundle2;
        }
        InputContentInfo request = (InputContentInfo) ((MultiHolder) cornerSize.holder).value;

        ClipData clipData = new ClipData(
                request.getDescription(),
                new ClipData.Item(request.getContentUri())
        );
        ContentBuilder builder;
        // Both branches give the same clip and source value; API 31 and above use
        // ContentBuilder31, and older versions fill the legacy builder's fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentBuilder31(clipData, 2);
        } else {
            LegacyContentBuilder legacyContentBuilder = new LegacyContentBuilder();
            legacyContentBuilder.clip = clipData;
            legacyContentBuilder.source = 2;
            builder = legacyContentBuilder;
        }

        builder.setLinkUri(request.getLinkUri());
        builder.setExtras(extras);
        // A null result means the view consumed the whole payload. Otherwise the original flags
        // and bundle, not the augmented extras, go to the wrapped connection.
        return ContentInserter.insert(view, builder.build()) == null
                ? true
                : super.commitContent(info, flags, bundle);
    }
}
