// Stand-in for the Polyv SDK's PolyvADMatterVO (com.easefun.polyvsdk, not served by any
// registry): an advertisement; matterUrl is its picture, addrUrl is where a click leads.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private final String addrUrl;
    private final String matterUrl;

    public PolyvADMatterVO(String addrUrl, String matterUrl) {
        this.addrUrl = addrUrl;
        this.matterUrl = matterUrl;
    }

    public String getAddrUrl() {
        return addrUrl;
    }

    public String getMatterUrl() {
        return matterUrl;
    }
}
