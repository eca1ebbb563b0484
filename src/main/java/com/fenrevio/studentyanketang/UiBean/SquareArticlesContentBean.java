/*
 * Models one article detail response as a tree: code and message at the top, then data holding the
 * article body and counters, a list of top-level posts, and an untyped userLike value. Each post
 * carries its author and an optional reply block whose own posts hold only content and a name-only
 * user. Counts such as hits, postNum, upsNum and ups arrive as strings, so callers must parse them
 * before doing arithmetic. Every object and list getter returns null when that field was absent.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET article/{id}? 的返回数据
 */
public class SquareArticlesContentBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private DataBean.ArticleBean article;
        private List<DataBean.PostsBeanX> posts;
        /**
         * Declared as Object, so its runtime shape depends on how the untyped value was read;
         * callers must test its type before casting.
         */
        private Object userLike;

        public DataBean.ArticleBean getArticle() {
            return article;
        }

        public List<DataBean.PostsBeanX> getPosts() {
            return posts;
        }

        public Object getUserLike() {
            return userLike;
        }

        public static class ArticleBean {
            private String body;
            /**
             * hits through upsNum are kept as text; parse them before comparing or adding, for
             * example Integer.parseInt("12") gives 12, and empty or non-numeric text makes parsing
             * throw.
             */
            private String hits;
            private String postNum;
            private String source;
            private String sourceUrl;
            private String title;
            private String updatedTime;
            private String upsNum;

            public String getBody() {
                return body;
            }

            public String getHits() {
                return hits;
            }

            public String getPostNum() {
                return postNum;
            }

            public String getSource() {
                return source;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public String getUpsNum() {
                return upsNum;
            }
        }

        /**
         * A top-level comment on the article, with its author in UserBean and nested replies in
         * ReplyBean; the X suffix keeps it apart from ReplyBean.PostsBean, which has fewer fields.
         */
        public static class PostsBeanX {
            private String content;
            private String createdTime;
            private String id;
            /**
             * Null when the post has no reply block, so check it before calling getPosts.
             */
            private DataBean.PostsBeanX.ReplyBean reply;
            /**
             * subposts is a single string, not a list, unlike the posts inside reply.
             */
            private String subposts;
            private String ups;
            private DataBean.PostsBeanX.UserBean user;
            /**
             * The only value in this tree with a setter; it starts false unless the incoming data
             * sets it, and callers can change it afterwards.
             */
            private boolean show;

            public String getContent() {
                return content;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getId() {
                return id;
            }

            public DataBean.PostsBeanX.ReplyBean getReply() {
                return reply;
            }

            public String getSubposts() {
                return subposts;
            }

            public String getUps() {
                return ups;
            }

            public DataBean.PostsBeanX.UserBean getUser() {
                return user;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * Wraps a list of reply posts; both the wrapper and its list can be null.
             */
            public static class ReplyBean {
                private List<DataBean.PostsBeanX.ReplyBean.PostsBean> posts;

                public List<DataBean.PostsBeanX.ReplyBean.PostsBean> getPosts() {
                    return posts;
                }

                public static class PostsBean {
                    private String content;
                    private DataBean.PostsBeanX.ReplyBean.PostsBean.UserBean user;

                    public String getContent() {
                        return content;
                    }

                    public DataBean.PostsBeanX.ReplyBean.PostsBean.UserBean getUser() {
                        return user;
                    }

                    /**
                     * A separate type from the top-level post's UserBean: reply authors carry a
                     * name but no avatar.
                     */
                    public static class UserBean {
                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
                }
            }

            public static class UserBean {
                private String avatar;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
