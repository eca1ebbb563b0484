/*
 * Holds a list of tags wrapped with a status code; each tag has an id, a name and a type. Each tag
 * is Serializable with a fixed serialVersionUID and has a select flag. It also has setters for id,
 * type and select, so tags can be marked and then serialized.
 */
package com.fenrevio.studentyanketang.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 GET friend/my/tab?；GET friend/recommend/tab? 的返回数据
 */
public class FindMineTableBean {
    private int code;
    private List<MessageBean> message;

    public int getCode() {
        return code;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean implements Serializable {
        /**
         * The fixed version id keeps serialized tags readable as long as the fields stay
         * compatible.
         */
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        private String tags_type;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTags_type() {
            return tags_type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setTags_type(String tags_type) {
            this.tags_type = tags_type;
        }
    }
}
