// Stand-in for the Polyv SDK's PolyvBitRate (com.easefun.polyvsdk, not served by any registry):
// the bit rate a video is asked for; ziDong lets the player choose.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
