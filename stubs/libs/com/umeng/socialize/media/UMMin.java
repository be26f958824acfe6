// Stand-in for the Umeng mini-program share card. Holds only the members this app calls.
package com.umeng.socialize.media;

public class UMMin {
    private final String webUrl;
    private String title;
    private String path;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /** The text-only share sheet shows no thumbnail. */
    public void setThumb(UMImage thumb) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mini-program's account name; the share sheet has no mini-program to open. */
    public void setUserName(String userName) {
    }
}
