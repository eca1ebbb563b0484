/*
 * Exercises the greenDAO tables for search history and homework course tags, using the same
 * query-then-delete steps the screens use. Each test takes the DAO from the session
 * GreenInitManager sets up, inserts rows, checks what is read back, and empties the table at the
 * end.
 */
package com.fenrevio.studentyanketang.UiUtils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenrevio.studentyanketang.UiBean.KeysWordSearchBean;
import com.fenrevio.studentyanketang.UiBean.MyHomeBiaoQianBean;
import com.fenrevio.studentyanketang.greendao.gen.KeysWordSearchBeanDao;
import com.fenrevio.studentyanketang.greendao.gen.MyHomeBiaoQianBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 搜索历史和作业课程标签的本地保存，按 ActivitySearchCourse / ActivityMyHomeWork 的用法。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenInitManagerTest {

    @Before
    public void setUp() {
        // Runs before each test so getDaoSession returns a session for this test's application.
        GreenInitManager.init(RuntimeEnvironment.getApplication());
    }

    /** ActivitySearchCourse.insertDB：同名先删再插，所以重复的关键词移到最后 */
    private void insertKeyword(KeysWordSearchBeanDao dao, String str) {
        // The keyword is bound as a query value, so one containing quotes, like the third below,
        // matches only rows with exactly that text.
        dao.deleteInTx(dao.queryBuilder().where(KeysWordSearchBeanDao.Properties.Name.eq(str)).build().list());
        // A null id lets the database assign the key.
        dao.insert(new KeysWordSearchBean(null, str));
    }

    private static List<String> names(List<KeysWordSearchBean> list) {
        List<String> out = new ArrayList<>();
        for (KeysWordSearchBean b : list) out.add(b.getName());
        return out;
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnceInInsertOrder() {
        KeysWordSearchBeanDao dao = GreenInitManager.getDaoSession().getKeysWordSearchBeanDao();
        insertKeyword(dao, "数学");
        insertKeyword(dao, "英语");
        insertKeyword(dao, "x' OR '1'='1");
        insertKeyword(dao, "数学");
        // Trace: 数学, 英语 and the quoted keyword are added, then 数学 is deleted and added again,
        // leaving it last.
        assertEquals("[英语, x' OR '1'='1, 数学]", names(dao.queryBuilder().build().list()).toString());
        // Empties the table so rows do not carry over to other tests.
        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().build().list().size());
    }

    @Test
    public void homeworkTagsDeleteByCourseSetId() {
        MyHomeBiaoQianBeanDao dao = GreenInitManager.getDaoSession().getMyHomeBiaoQianBeanDao();
        // Arguments are id, name and course set id.
        dao.insert(new MyHomeBiaoQianBean(null, "语文", "3"));
        dao.insert(new MyHomeBiaoQianBean(null, "物理", "9"));
        dao.insert(new MyHomeBiaoQianBean(null, "化学", "5"));
        // ActivityMyHomeWork.RemovDB：删掉一个课程的标签
        dao.deleteInTx(dao.queryBuilder().where(MyHomeBiaoQianBeanDao.Properties.CourseSetId.eq("9")).build().list());
        List<MyHomeBiaoQianBean> left = dao.queryBuilder().build().list();
        // Only the row with course set id 9 is gone; 语文 and 化学 remain in insert order.
        assertEquals(2, left.size());
        assertEquals("语文", left.get(0).getName());
        assertEquals("5", left.get(1).getCourseSetId());
        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().build().list().size());
    }
}
