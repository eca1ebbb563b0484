/*
 * Holds a page of feed posts: a status code and a list of MessageBean entries. Each entry keeps
 * its counters and flags as strings, not numbers or booleans, so callers must compare or parse the
 * text. Only assist, followCounts, isFollow, isLikes, returnNums, scan and state have setters. A
 * caller can change those on a post in place, while every other field stays read-only.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET friend/list? 的返回数据
 */
public class FindListBean {
    private int code;
    /**
     * Here message is the list of posts, not a text message.
     */
    private List<MessageBean> message;

    public int getCode() {
        return code;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {
        private String assist;
        private String content;
        private String followCounts;
        private String id;
        /**
         * isFollow and isLikes are strings, not booleans, so any check has to compare the text.
         */
        private String isFollow;
        private String isLikes;
        /**
         * location, scanThreeImages and tagsList stay null, not empty, if they are never assigned,
         * so check them before iterating.
         */
        private List<String> location;
        private String locationType;
        private String nickname;
        private String returnNums;
        private String scan;
        private List<String> scanThreeImages;
        private String smallAvatar;
        private String state;
        private List<String> tagsList;
        private String time;
        private String userId;
        private String video_cover;

        public String getAssist() {
            return assist;
        }

        public String getContent() {
            return content;
        }

        public String getFollowCounts() {
            return followCounts;
        }

        public String getId() {
            return id;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public String getIsLikes() {
            return isLikes;
        }

        public List<String> getLocation() {
            return location;
        }

        public String getLocationType() {
            return locationType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReturnNums() {
            return returnNums;
        }

        public String getScan() {
            return scan;
        }

        public List<String> getScanThreeImages() {
            return scanThreeImages;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public String getState() {
            return state;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        /**
         * Each of these setters stores the string as given, without parsing or range checks. A
         * caller that updates a number must convert it to text first, for example writing "13"
         * after "12".
         */
        public void setAssist(String assist) {
            this.assist = assist;
        }

        public void setFollowCounts(String followCounts) {
            this.followCounts = followCounts;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsLikes(String isLikes) {
            this.isLikes = isLikes;
        }

        public void setReturnNums(String returnNums) {
            this.returnNums = returnNums;
        }

        public void setScan(String scan) {
            this.scan = scan;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
