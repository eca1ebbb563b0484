/*
 * Shows a list of posts as rows, each with the author's nickname and avatar, tags and text, an
 * image strip or video area, view, like, reply and follow counts, up to three small images and a
 * time. setData replaces the rows, updateData appends to them, and updateDatas refreshes the
 * counters of one row in place; each of these redraws the list. Taps on a row, its like area, its
 * avatar or one of its strip images go to the OnZanClickListener with the row position. The more
 * icon stores its row in deletePostion and opens a menu. Choosing delete stores that row's item in
 * deleteItem and sends a request through DeleteFindPresenter, and getDeleteResponse later removes
 * that item when the server answers with code 200.
 */
package com.fenrevio.studentyanketang.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityMineMfind;
import com.fenrevio.studentyanketang.UiBean.DeleteFindBean;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiCustView.TagTextView;
import com.fenrevio.studentyanketang.UiPresenter.find.DeleteFindPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.DeleteFindView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ShareUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.CancleGuanzhuDialog;
import com.fenrevio.studentyanketang.beans.FindListBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyFindAdapter extends BaseAdapter implements DeleteFindView {

    /**
     * View type values returned by getItemViewType: even positions get 0 and odd positions get 1,
     * and getViewTypeCount reports these two.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    CancleGuanzhuDialog cancleGuanzhuDialog;
    /**
     * Backing rows, created empty here, so getCount never sees null. The methods that take a list
     * copy its elements into this one, so the caller's list is never stored.
     */
    private List<FindListBean.MessageBean> list = new ArrayList<>();
    private ActivityMineMfind context;
    private OnZanClickListener onZanClickListener;
    private DeleteFindPresenter deleteFindPresenter;
    /**
     * Row index written when the more icon of a row is tapped and read by showPopupMenu and by its
     * delete choice.
     */
    private int deletePostion;
    /**
     * Item whose delete request is pending. getDeleteResponse removes it by object, not by index,
     * so rows appended in the meantime do not change which row goes.
     */
    private FindListBean.MessageBean deleteItem;

    /**
     * Passes this adapter to the presenter as its view, so the presenter's delete result comes
     * back through getDeleteResponse.
     */
    public MyFindAdapter(ActivityMineMfind context) {
        this.context = context;
        deleteFindPresenter=new DeleteFindPresenter(this,context);
    }

    /**
     * Clears before copying, so a call with an empty list leaves no rows.
     */
    public void setData(List<FindListBean.MessageBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, for example 10 rows plus 5 new ones gives 15, positions 10
     * to 14.
     */
    public void updateData(List<FindListBean.MessageBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies only the seven counter and state fields onto the existing item at Position, so its
     * content, images and author stay as they were. Position must be a valid index into the
     * current rows.
     */
    public void updateDatas(int Position, FindListBean.MessageBean data) {
        list.get(Position).setAssist(data.getAssist());
        list.get(Position).setFollowCounts(data.getFollowCounts());
        list.get(Position).setIsFollow(data.getIsFollow());
        list.get(Position).setIsLikes(data.getIsLikes());
        list.get(Position).setReturnNums(data.getReturnNums());
        list.get(Position).setScan(data.getScan());
        list.get(Position).setState(data.getState());

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public FindListBean.MessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are removed or inserted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters of the layout's root
            // element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.find_child_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tapping the row calls onItemClick. This and the other taps assume setOnZanClickListener
        // was called before the list is shown.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onZanClickListener.onItemClick(position);
            }
        });

        //发现是否被关注
        holder.tv_isfollow.setVisibility(View.GONE);

        //发现中图片展示
        if (!TextUtils.isEmpty(list.get(position).getLocationType())) {
            switch (list.get(position).getLocationType()) {
                case "image":

                    // Gives the image strip a fresh horizontal layout manager and child adapter on
                    // each bind, filled with this item's image list.
                    if (list.get(position).getLocation().size() > 0) {
                        holder.horizontalListView.setVisibility(View.VISIBLE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                        holder.horizontalListView.setLayoutManager(linearLayoutManager);
                        List<String> location = list.get(position).getLocation();


                        final MyMineFindAdapter mineFindsAdapter = new MyMineFindAdapter(context);
                        mineFindsAdapter.update(location);
                        holder.horizontalListView.setAdapter(mineFindsAdapter);
                        mineFindsAdapter.setOncLickListener(new MyMineFindAdapter.MyClickListener() {
                            @Override
                            public void onCommentClick(int Postion) {
                                // Forwards both the outer row position and the index of the tapped
                                // image inside the strip.
                                onZanClickListener.onImageClick(position, Postion);
                            }
                        });

                    } else {
                        holder.horizontalListView.setVisibility(View.GONE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);
                    }
                    break;
                // Shows only the video area, whose cover image is loaded further down for every
                // row.
                case "video":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                case "text":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
                    break;
                default:
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.horizontalListView.setVisibility(View.GONE);
            holder.rcRelativeLayout.setVisibility(View.GONE);
        }


        //设置昵称
        if (!TextUtils.isEmpty(list.get(position).getNickname())) {
            holder.tv.setText(list.get(position).getNickname()+"");
        } else {
            holder.tv.setText("佚名");
        }
        //如果tags大于 0  则显示   否则不显示
        if (list.get(position).getTagsList() != null && list.get(position).getTagsList().size() > 0) {
            // When the item has tags, tv_contents gets an HTML line and tv_content gets the plain
            // content together with the tag list.
            List<String> list_tag = list.get(position).getTagsList();

            String html = "";
            for (int i = 0; i < list.get(position).getTagsList().size(); i++) {

               // Each tag becomes an image tag whose src is the numeric id of the tag icon
               // resource, followed by the encoded tag text. For tags "a" and "b" this gives "<img
               // src='ID'>  a   <img src='ID'>  b   " with the icon id in place of ID. htmlEncode
               // turns characters such as "<" into "&lt;", so tag text is never read as markup.
               html+="<img src='" + R.mipmap.find_ico_tag + "'>  "+TextUtils.htmlEncode(String.valueOf(list.get(position).getTagsList().get(i)))+"   ";
            }
            // Content is encoded the same way and placed after all the tags. A null content
            // becomes an empty string.
            String html_content="  <font color='#333333'>"+TextUtils.htmlEncode(TextUtils.isEmpty(list.get(position).getContent()) ? "" : list.get(position).getContent())+"</font>";
            String html_all=html+html_content;

            // Html.fromHtml asks the ImageGetter for each img source. Here the source is always
            // the icon resource id written above, so it parses back into an int.
            holder.tv_contents.setText(Html.fromHtml(html_all, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = ContextCompat.getDrawable(context, id);
                    // Sets the drawable's bounds to 40 by 40 pixels at the top left corner.
                    d.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
                    return d;
                }
            }, null));


            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setContentAndTag(list.get(position).getContent(), list_tag);
            } else {
                holder.tv_content.setContentAndTag("", list_tag);
            }
        } else {
            // Without tags, both text views show the same plain content, or an empty string when
            // there is none.
            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setText(list.get(position).getContent());
                holder.tv_contents.setText(list.get(position).getContent());
            } else {
                holder.tv_content.setText("");
                holder.tv_contents.setText("");
            }

        }

        //设置浏览次数
        if (!TextUtils.isEmpty(list.get(position).getScan())) {
            // A scan value of "12" shows as "+ 12次浏览". An empty or null value shows "+ 0次浏览".
            holder.tv_scan_count.setText("+ " + list.get(position).getScan() + "次浏览");
        } else {
            holder.tv_scan_count.setText("+ " + "0" + "次浏览");
        }


        //设置点赞数
        if (!TextUtils.isEmpty(list.get(position).getAssist())) {
            holder.tv_zan_count.setText(list.get(position).getAssist() + "");
        } else {
            holder.tv_zan_count.setText("0");
        }
        //设置点赞状态
        if (!TextUtils.isEmpty(list.get(position).getIsLikes())) {
            // "no" sets the grey hand icon and "ok" sets the highlighted hand in #FD7D7C. Any
            // other non-empty value leaves the icon and color as they were.
            switch (list.get(position).getIsLikes()) {
                case "no":
                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));
                    break;
                case "ok":
                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_sel);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#FD7D7C"));
                    break;
                default:
                    break;
            }
        } else {
            holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
            holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));
        }
        //设置关注数
        holder.tv_follow_count.setText(list.get(position).getFollowCounts() + "人关注过他");

        //设置回复数
        holder.tv_huifu_count.setText(list.get(position).getReturnNums() + "");


        //设置三图展示
        List<String> scanThreeImages = list.get(position).getScanThreeImages();
        // One to three image URLs fill that many image views in order and show the matching slots
        // two and three. For example, two URLs load iv and iv2, show rl_scan_2 and hide rl_scan_3.
        // An empty list, or one with more than three entries, loads only the placeholder into iv
        // and hides slots two and three.
        if (scanThreeImages.size() > 0) {
            switch (scanThreeImages.size()) {
                case 1:
                    GlideUtils.setImage(context, scanThreeImages.get(0) + "", R.mipmap.no_head_image, holder.iv);
                    holder.rl_scan_2.setVisibility(View.GONE);
                    holder.rl_scan_3.setVisibility(View.GONE);


                    break;
                case 2:
                    GlideUtils.setImage(context, scanThreeImages.get(0) + "", R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, scanThreeImages.get(1) + "", R.mipmap.no_head_image, holder.iv2);

                    holder.rl_scan_2.setVisibility(View.VISIBLE);
                    holder.rl_scan_3.setVisibility(View.GONE);

                    break;
                case 3:
                    GlideUtils.setImage(context, scanThreeImages.get(0) + "", R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, scanThreeImages.get(1) + "", R.mipmap.no_head_image, holder.iv2);
                    GlideUtils.setImage(context, scanThreeImages.get(2) + "", R.mipmap.no_head_image, holder.iv3);

                    holder.rl_scan_2.setVisibility(View.VISIBLE);
                    holder.rl_scan_3.setVisibility(View.VISIBLE);


                    break;
                default:
                    // Passing an empty URL makes GlideUtils show the placeholder image in iv.
                    GlideUtils.setImage(context, "", R.mipmap.no_head_image, holder.iv);
                    holder.rl_scan_2.setVisibility(View.GONE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;

            }
        } else {
            GlideUtils.setImage(context, "", R.mipmap.no_head_image, holder.iv);
            holder.rl_scan_2.setVisibility(View.GONE);
            holder.rl_scan_3.setVisibility(View.GONE);
        }

        //设置头像
        GlideUtils.setImage(context, list.get(position).getSmallAvatar(), R.mipmap.no_head_image, holder.iv_head);

        //设置视频封面图
        GlideUtils.setImage(context, list.get(position).getVideo_cover(), R.drawable.zanwu, holder.iv_cover_img);

        if (!TextUtils.isEmpty(list.get(position).getTime())) {
            // The raw time string is shown only in the form DateUtils.times returns. Empty or null
            // shows nothing.
            holder.tv_time.setText(DateUtils.times(list.get(position).getTime()));
        } else {
            holder.tv_time.setText("");
        }

        //点赞
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onZanClickListener.onZanClick(position);
            }
        });

        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onZanClickListener.onHeadClick(position);
            }
        });

        // The more icon is shown on every row.
        holder.iv_more.setVisibility(View.VISIBLE);
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembers which row opened the menu. The menu choice in showPopupMenu reads
                // this index.
                deletePostion=position;
                showPopupMenu(view);
            }
        });
        return convertView;
    }


    /**
     * Must be set before any row is tapped, because every tap handler calls this listener
     * directly.
     */
    public void setOnZanClickListener(OnZanClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    @Override
    public void getDeleteResponse(DeleteFindBean data) {
        if(data!=null) {
            if (data.getCode()!=200){
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showMessage(data.getMessage() + "");
                } else {
                    ToastUtil.showMessage("删除动态失败，请检查网络后重试！");
                }

            }else{
                // Removes the row whose delete was requested, and only after the server
                // reports code 200. A null response does nothing and shows no message.
                list.remove(deleteItem);
                notifyDataSetChanged();


            }
        }

    }
    @SuppressLint("RestrictedApi")
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(context, view);
        // menu布局
        if (!list.get(deletePostion).getUserId().equals(AppConstant.getUserIds(context))) {
            popupMenu.getMenuInflater().inflate(R.menu.menu_two, popupMenu.getMenu());
        }else{
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
        }
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Choices are matched by their displayed title, so renaming a title in the menu
                // resources breaks the match. Share and delete are the only titles handled, and
                // every choice returns false.
                if(!TextUtils.isEmpty(item.getTitle())){
                    if (item.getTitle().equals("分享")){
                        ShareUtils.getShareFind(context);
                    }
                    else  if (item.getTitle().equals("删除")){
                        //删除
                        deleteItem=getItem(deletePostion);
                        deleteFindPresenter.getTokenNet(AppConstant.getUserToken(context),deleteItem.getId());
                    }
                }
                return false;
            }
        });
        // PopupMenu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        //显示icon
        Field mFiled = null;
        try {
            // Reads the support PopupMenu's private mPopup field by reflection to force menu icons
            // to show. If the field is missing or cannot be read, the stack trace is printed and
            // the menu opens without forced icons.
            mFiled = popupMenu.getClass().getDeclaredField("mPopup");
            mFiled.setAccessible(true);
            MenuPopupHelper mMenuHelper = (MenuPopupHelper) mFiled.get(popupMenu);
            mMenuHelper.setForceShowIcon(true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        popupMenu.show();
    }
    /**
     * Receives the row taps the adapter forwards, each with the row position.
     */
    public  interface OnZanClickListener {
        void onZanClick(int pos);

        void onHeadClick(int pos);

        /**
         * position is the row and pos is the index of the tapped image in that row's strip.
         */
        void onImageClick(int position, int pos);

        void onItemClick(int position);

    }

    /**
     * Holds the views of one inflated row, found once so that recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView tv, tv_scan_count, tv_isfollow, tv_follow_count, tv_zan_count, tv_huifu_count, tv_time,tv_contents;
        TagTextView tv_content;
        ImageView iv, iv_head, iv2, iv3, iv_cover_img, iv_zan,iv_more;
        RecyclerView horizontalListView;
        RCRelativeLayout rcRelativeLayout;
        RelativeLayout rl_scan_1, rl_scan_2, rl_scan_3;
        LinearLayout ll_zan,ll;

        public ViewHolder(View view) {
            tv = (TextView) view.findViewById(R.id.tv);
            tv_content = (TagTextView) view.findViewById(R.id.tv_content);
            tv_contents= (TextView) view.findViewById(R.id.tv_contents);
            tv_scan_count = (TextView) view.findViewById(R.id.tv_scan_count);
            tv_isfollow = (TextView) view.findViewById(R.id.tv_isfollow);
            tv_follow_count = (TextView) view.findViewById(R.id.tv_follow_count);
            tv_zan_count = (TextView) view.findViewById(R.id.tv_zan_count);
            tv_huifu_count = (TextView) view.findViewById(R.id.tv_huifu_count);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            horizontalListView = (RecyclerView) view.findViewById(R.id.hlv);
            rcRelativeLayout = (RCRelativeLayout) view.findViewById(R.id.rcl);
            iv = (ImageView) view.findViewById(R.id.iv);
            iv2 = (ImageView) view.findViewById(R.id.iv2);
            iv3 = (ImageView) view.findViewById(R.id.iv3);
            iv_cover_img = (ImageView) view.findViewById(R.id.iv_cover_img);
            iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);

           // rl_scan_1 is looked up but never shown or hidden by the adapter, so the first image
           // slot keeps whatever visibility the layout gives it.
           rl_scan_1=  (RelativeLayout) view.findViewById(R.id.rl_scan_1);
            rl_scan_2=  (RelativeLayout) view.findViewById(R.id.rl_scan_2);
            rl_scan_3=  (RelativeLayout) view.findViewById(R.id.rl_scan_3);

            ll_zan= (LinearLayout) view.findViewById(R.id.ll_zan);
            ll= (LinearLayout) view.findViewById(R.id.ll);
            iv_more= (ImageView) view.findViewById(R.id.iv_more);
        }
    }


}
