/*
 * Keeps one application context and a greenDAO session that is created lazily, both in static
 * fields guarded by the class lock. init must run before the first getDaoSession, which opens the
 * database on demand and returns the same session afterwards.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;

import com.fenrevio.studentyanketang.greendao.gen.DaoMaster;
import com.fenrevio.studentyanketang.greendao.gen.DaoSession;

/**
 * greendao 初始化：Application 启动时调用 init(context)，第一次 getDaoSession() 时才打开数据库。
 * 保存搜索历史（KeysWordSearchBean）和作业课程标签（MyHomeBiaoQianBean）。
 */
public class GreenInitManager {

    /** 数据库文件名 */
    public static final String DB_NAME = "studentyanketang.db";

    private static Context appContext;
    private static DaoSession daoSession;

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compares references: calling init again with the same application does nothing, so
        // repeated calls keep the open session.
        if (app != appContext) {
            // 换了 Application（例如测试里重新启动）时关闭旧的数据库，下次使用时重新打开
            if (daoSession != null) {
                daoSession.getDatabase().close();
                daoSession = null;
            }
            appContext = app;
        }
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (appContext == null) {
                // Fails loudly here, so a missing init cannot turn into a null context deeper
                // inside greenDAO.
                throw new IllegalStateException("GreenInitManager.init(context) 还没有调用");
            }
            // DevOpenHelper drops and recreates all tables when the schema version changes, so the
            // stored history and tags do not survive such an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
