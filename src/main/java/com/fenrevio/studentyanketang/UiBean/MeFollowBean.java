/*
 * Holds a list of users under data, each with nickname, truename and smallAvatar, behind a code;
 * nothing here writes the fields.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET users/follow/my?；GET users/my/follow? 的返回数据
 */
public class MeFollowBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            /**
             * Separate from nickname, and either may be null, so a display needs its own fallback
             * between them.
             */
            private String truename;
            private String smallAvatar;

            public String getNickname() {
                return nickname;
            }

            public String getTruename() {
                return truename;
            }

            public String getSmallAvatar() {
                return smallAvatar;
            }
        }
    }
}
