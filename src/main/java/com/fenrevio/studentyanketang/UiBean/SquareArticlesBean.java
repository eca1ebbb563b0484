/*
 * Response holder for the article list: a code and a list of entries, each carrying category name,
 * creation time, id, thumbnail and title as strings. The list getter returns the stored list
 * itself, so callers share it, and it is null when the key was absent.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET articles? 的返回数据
 */
public class SquareArticlesBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryName;
        private String createdTime;
        private String id;
        private String thumb;
        private String title;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }
    }
}
