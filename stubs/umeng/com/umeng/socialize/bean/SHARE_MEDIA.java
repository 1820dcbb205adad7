// Stand-in for the Umeng SDK: nothing is sent anywhere.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline");

    private final String platformName;

    SHARE_MEDIA(String platformName) {
        this.platformName = platformName;
    }

    public String getName() {
        return platformName;
    }
}
