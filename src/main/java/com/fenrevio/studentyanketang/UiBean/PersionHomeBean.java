/*
 * Holds a user's home page with counts, profile strings, a cover, tab names and course sets, all
 * read-only. It resembles MeHomepageBean but keeps truename instead of nickname, and each course
 * set also carries a courseId and price. The two are separate types, so a change to one does not
 * carry to the other.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET userinfo? 的返回数据
 */
public class PersionHomeBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private List<DataBean.CourseSetsBean> courseSets;
        private String cover;
        /**
         * The counts are strings; parse before arithmetic and treat null apart from "0".
         */
        private String fansCount;
        private String followCount;
        private String job;
        private String mediumAvatar;
        private List<DataBean.MyTablistBean> myTablist;
        private String praiseCount;
        private String title;
        private String truename;

        public String getCity() {
            return city;
        }

        public List<DataBean.CourseSetsBean> getCourseSets() {
            return courseSets;
        }

        public String getCover() {
            return cover;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getJob() {
            return job;
        }

        public String getMediumAvatar() {
            return mediumAvatar;
        }

        public List<DataBean.MyTablistBean> getMyTablist() {
            return myTablist;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public String getTitle() {
            return title;
        }

        public String getTruename() {
            return truename;
        }

        public static class CourseSetsBean {
            /**
             * courseId ties an entry to a course; MeHomepageBean's course entries carry no id.
             */
            private String courseId;
            private String cover;
            /**
             * price is text; parse it before comparing or summing, since string order puts "10"
             * before "9".
             */
            private String price;
            private String title;

            public String getCourseId() {
                return courseId;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class MyTablistBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
