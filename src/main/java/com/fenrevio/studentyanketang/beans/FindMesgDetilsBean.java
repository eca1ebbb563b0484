/*
 * Holds one post's detail: a status code and a single MessageBean. That bean has the author's
 * name, avatar and user id, the text, time, tags, location, follow state and the list of replies.
 * Every field is read-only through getters. Each ReturnListBean reply also carries the latest
 * nested reply in its last* fields, so one reply and its newest sub-reply can be shown from this
 * object alone.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET friend/details/{mesgId} 的返回数据
 */
public class FindMesgDetilsBean {
    private int code;
    /**
     * Unlike the feed list response, message here is a single object, not a list.
     */
    private MessageBean message;

    public int getCode() {
        return code;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private String content;
        private String followCounts;
        private String isFollow;
        private List<String> location;
        private String locationType;
        private String nickname;
        /**
         * returnList holds the replies and stays null if never assigned, so callers should check
         * it before iterating.
         */
        private List<MessageBean.ReturnListBean> returnList;
        private String smallAvatar;
        private List<String> tagsList;
        private String time;
        private String userId;

        public String getContent() {
            return content;
        }

        public String getFollowCounts() {
            return followCounts;
        }

        public String getIsFollow() {
            return isFollow;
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

        public List<MessageBean.ReturnListBean> getReturnList() {
            return returnList;
        }

        public String getSmallAvatar() {
            return smallAvatar;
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

        /**
         * One reply: its own id, text, author names, avatar, time and like data, plus counts and
         * the last* fields for the newest nested reply.
         */
        public static class ReturnListBean {
            private String content;
            private String counts;
            private String id;
            private String isLikes;
            /**
             * The last* fields describe one nested reply. lastId and lastContent give its id and
             * text. lastUserId, lastFromNickname and lastFromTruename tell who wrote it.
             * lastToUserId, lastToNickname and lastToTruename tell whom it answered.
             */
            private String lastContent;
            private String lastFromNickname;
            private String lastFromTruename;
            private String lastId;
            private String lastToNickname;
            private String lastToTruename;
            private String lastToUserId;
            private String lastUserId;
            private String likes;
            private String nickname;
            private String smallAvatar;
            private String time;
            /**
             * truename sits beside nickname, so each reply carries two display names for its
             * author.
             */
            private String truename;

            public String getContent() {
                return content;
            }

            public String getCounts() {
                return counts;
            }

            public String getId() {
                return id;
            }

            public String getIsLikes() {
                return isLikes;
            }

            public String getLastContent() {
                return lastContent;
            }

            public String getLastFromNickname() {
                return lastFromNickname;
            }

            public String getLastFromTruename() {
                return lastFromTruename;
            }

            public String getLastId() {
                return lastId;
            }

            public String getLastToNickname() {
                return lastToNickname;
            }

            public String getLastToTruename() {
                return lastToTruename;
            }

            public String getLastToUserId() {
                return lastToUserId;
            }

            public String getLastUserId() {
                return lastUserId;
            }

            public String getLikes() {
                return likes;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSmallAvatar() {
                return smallAvatar;
            }

            public String getTime() {
                return time;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
