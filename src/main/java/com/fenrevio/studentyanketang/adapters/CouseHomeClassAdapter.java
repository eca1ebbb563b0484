/*
 * Shows a course outline as one flat list in which each row's type picks one of three sections.
 * The type "chapter" shows the chapter header with its divider, "unit" shows the unit header, and
 * any other non-empty type shows a lesson row. A lesson row's icon comes from the type of its
 * first task, and its text is "任务<number>:<title>". A separate lock value controls the lock icon.
 * convert only delegates to setData, which does all the work.
 */
package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.CourseZhangJieListBean;

import java.util.List;

public class CouseHomeClassAdapter extends BaseQuickAdapter<CourseZhangJieListBean.DataBean, BaseViewHolder> {

    public CouseHomeClassAdapter( List<CourseZhangJieListBean.DataBean> list) {
        super(R.layout.activity_course_class_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseZhangJieListBean.DataBean item) {
        setData(helper,item);
    }
    public void setData(BaseViewHolder helper, CourseZhangJieListBean.DataBean item){
        ImageView icon_lock = helper.getView(R.id.icon_lock);
        // A lock of 2 shows the icon, and 0 or 1 hide it. Any other value leaves the icon as the
        // recycled row last had it.
        switch (item.getLock()){
            case 0:
                icon_lock.setVisibility(View.GONE);

                break;
            case 1:
                icon_lock.setVisibility(View.GONE);
                break;
            case 2:
                icon_lock.setVisibility(View.VISIBLE);

                break;
            default:break;
        }
        // An empty or null type changes no section, so the row keeps whatever sections its
        // previous item showed.
        if (!TextUtils.isEmpty(item.getType())){
            // The comparison is exact and case-sensitive, so "Chapter" falls through to the lesson
            // branch.
            if (item.getType().equals("chapter")) {
                helper.getView(R.id.rl_chapter).setVisibility(View.VISIBLE);
                helper.getView(R.id.view).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_unit).setVisibility(View.GONE);
                helper.getView(R.id.ll_lesson).setVisibility(View.GONE);
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
            }else if (item.getType().equals("unit")){
                helper.getView(R.id.rl_chapter).setVisibility(View.GONE);
                helper.getView(R.id.view).setVisibility(View.GONE);
                helper.getView(R.id.rl_unit).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_lesson).setVisibility(View.GONE);
                TextView tv_name = helper.getView(R.id.tv_course_gv_name);
                tv_name.setText(item.getTitle());
            }else {
                //具体课程
                //获取单元下task的第一个type
                if (item.getTasks().size()>0){
                    // Only the first task's type picks the icon. Text and discuss share the
                    // picture icon, and the four document-like types share the document icon. With
                    // an unlisted type or no tasks, iv_ico keeps its previous background.
                    switch (item.getTasks().get(0).getType()){
                        case "video":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_video2);
                            break;
                        case "audio":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_music);
                            break;
                        case "text":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_pic);
                            break;
                        case "discuss":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_pic);
                            break;
                        case "download":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_document);
                            break;
                        case "testpaper":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_document);
                            break;
                        case "homework":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_document);
                            break;
                        case "exercise":
                            helper.getView(R.id.iv_ico).setBackgroundResource(R.mipmap.class_ico_document);
                            break;
                            default:break;
                    }
                }
                helper.getView(R.id.rl_chapter).setVisibility(View.GONE);
                helper.getView(R.id.view).setVisibility(View.GONE);
                helper.getView(R.id.rl_unit).setVisibility(View.GONE);
                helper.getView(R.id.ll_lesson).setVisibility(View.VISIBLE);
                TextView tv_CourseGvName = helper.getView(R.id.tv_CourseGvName);
                // For example, number 3 and title "Intro" give "任务3:Intro". A null number or title
                // appears as "null" in the text.
                String s = "任务"+item.getNumber() + ":" + item.getTitle();

                tv_CourseGvName.setText(s);
            }


        }
    }
}
