/*
 * Renders entries that each have a title and an image, from MineModelAllBean objects declared
 * inside this adapter. The image is an int handed straight to Glide, which loads an int source as
 * a drawable resource id rather than a URL.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;

import java.util.List;

public class ModelAllAdapter extends BaseQuickAdapter<ModelAllAdapter.MineModelAllBean, BaseViewHolder> {
    public ModelAllAdapter(@Nullable List<MineModelAllBean> data) {
        super(R.layout.fragment_allmodel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineModelAllBean item) {
        ImageView imageView = helper.getView(R.id.im_head);
        Glide.with(mContext).load(item.getIamge()).into(imageView);
        helper.setText(R.id.tv_lable, item.getTitle());
    }

    /**
     * Holds one row's title and the int passed to Glide for its picture; both can be changed
     * later, but the row only shows the change once it is bound again.
     */
    public static class MineModelAllBean {
        public MineModelAllBean(String title, int iamge) {
            this.title = title;
            this.iamge = iamge;
        }

        private String title;
        private int iamge;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIamge() {
            return iamge;
        }

        public void setIamge(int iamge) {
            this.iamge = iamge;
        }
    }
}
