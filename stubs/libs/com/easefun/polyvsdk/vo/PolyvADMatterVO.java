// Stand-in for the Polyv SDK's PolyvADMatterVO (com.easefun.polyvsdk, not served by any
// registry): an advertisement; addrUrl is where a click leads.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    public String getAddrUrl() {
        return addrUrl;
    }
}
