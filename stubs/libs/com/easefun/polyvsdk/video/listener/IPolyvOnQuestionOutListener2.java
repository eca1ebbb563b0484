// Stand-in for the Polyv SDK's IPolyvOnQuestionOutListener2 (com.easefun.polyvsdk, not served by any registry):
// an in-video question is due.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

public interface IPolyvOnQuestionOutListener2 {
    void onOut(PolyvQuestionVO questionVO);
}
