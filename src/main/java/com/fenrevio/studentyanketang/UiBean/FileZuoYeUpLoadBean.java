/*
 * Holds only a list of entries, each with a uuid string. There is no code field, so success has to
 * be judged from the list itself.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 POST doc/upload（文档上传）的返回数据：data 每个上传的文件一项，uuid 是交作业时带上的文件标识
 */
public class FileZuoYeUpLoadBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
