// Stand-in for the Polyv SDK's PolyvQuestionVO (com.easefun.polyvsdk, not served by any
// registry): an in-video question; type 0 is a question to answer, 1 an audition.
package com.easefun.polyvsdk.vo;

public class PolyvQuestionVO {
    private final int type;

    public PolyvQuestionVO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
