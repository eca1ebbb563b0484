package com.fenrevio.studentyanketang.polyvsdk.bean;

/**
 * 一个视频上传任务：标题、描述、文件大小、本地路径、分类 id。
 */
public class PolyvUploadInfo {

    private String title;
    private String desc;
    private long filesize;
    private String filepath;
    private String cataid;

    public PolyvUploadInfo(String title, String desc, long filesize, String filepath, String cataid) {
        this.title = title;
        this.desc = desc;
        this.filesize = filesize;
        this.filepath = filepath;
        this.cataid = cataid;
    }
}
