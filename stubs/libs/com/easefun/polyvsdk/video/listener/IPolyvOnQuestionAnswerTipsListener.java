// Stand-in for the Polyv SDK's IPolyvOnQuestionAnswerTipsListener (com.easefun.polyvsdk, not served by any registry):
// a tip after answering an in-video question.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String msg);

    void onTips(String msg, int duration);
}
