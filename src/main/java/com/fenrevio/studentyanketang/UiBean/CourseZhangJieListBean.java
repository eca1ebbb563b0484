/*
 * Maps a response holding a status code and a list of items, each with chapter and course ids,
 * titles, a number, a lock value and a list of tasks. Each task holds ids, a title, a type and an
 * activity object with content, a media type and a list of url strings. No class here has setters,
 * and any level that was never filled reads as null.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET courses/{courseid}/courseitem 的返回数据
 */
public class CourseZhangJieListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chapterId;
        private String chapterTitle;
        private String courseId;
        private String id;
        /**
         * Stored as an int rather than a boolean, so callers compare it against a number; unset,
         * it reads as 0.
         */
        private int lock;
        private String number;
        private String studyStyleId;
        private String taskId;
        /**
         * Reads as null unless filled, so callers should null-check it before iterating.
         */
        private List<DataBean.TasksBean> tasks;
        private String title;
        private String type;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getId() {
            return id;
        }

        public int getLock() {
            return lock;
        }

        public String getNumber() {
            return number;
        }

        public String getStudyStyleId() {
            return studyStyleId;
        }

        public String getTaskId() {
            return taskId;
        }

        public List<DataBean.TasksBean> getTasks() {
            return tasks;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public static class TasksBean {
            /**
             * This adds one more level of nesting: getActivity can return null, and so can the url
             * list inside it.
             */
            private DataBean.TasksBean.ActivityBean activity;
            private String categoryId;
            private String courseId;
            private String id;
            private String title;
            private String type;

            public DataBean.TasksBean.ActivityBean getActivity() {
                return activity;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public static class ActivityBean {
                private String content;
                private String mediaType;
                /**
                 * Stored as a list rather than a single string, so one activity can carry several
                 * url values, with index 0 as the first.
                 */
                private List<String> url;

                public String getContent() {
                    return content;
                }

                public String getMediaType() {
                    return mediaType;
                }

                public List<String> getUrl() {
                    return url;
                }
            }
        }
    }
}
