// Stand-in for the Umeng SDK: nothing is sent anywhere.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }

    /**
     * Only the URL has a getter in this stub; the SDK also exposes title, description and thumb.
     */
    public String getUrl() {
        return url;
    }
}
