// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidClipboard: the system clipboard
// through Android's ClipboardManager.
package com.badlogic.gdx.backends.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.badlogic.gdx.utils.Clipboard;

public class AndroidClipboard implements Clipboard {
    private final ClipboardManager clipboard;

    public AndroidClipboard(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public boolean hasContents() {
        return clipboard.hasPrimaryClip();
    }

    @Override
    public String getContents() {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    @Override
    public void setContents(String content) {
        clipboard.setPrimaryClip(ClipData.newPlainText(content, content));
    }
}
