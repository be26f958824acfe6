// Stand-in for the Umeng ShareAction (the WeChat share service behind it can't be had): share()
// hands the card's title and link (web link + mini-program page path) to Android's own share sheet
// (Intent.ACTION_SEND).
// Holds only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

public class ShareAction {
    private final Activity activity;
    private UMMin media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The share sheet lets the user pick the app, so the platform is not kept. */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (media != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, media.getTitle() + "\n" + media.getWebUrl()
                    + (media.getPath() == null ? "" : media.getPath()));
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
