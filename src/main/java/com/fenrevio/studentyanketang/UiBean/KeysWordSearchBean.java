/*
 * greenDAO entity for one stored row: an auto-incremented key and a name string, with getters and
 * setters and a constructor for each case.
 */
package com.fenrevio.studentyanketang.UiBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 课程搜索历史（greendao 本地保存）
 */
@Entity
public class KeysWordSearchBean {
    /**
     * Boxed Long so an unsaved row can hold null and let the database assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;

    public KeysWordSearchBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public KeysWordSearchBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
