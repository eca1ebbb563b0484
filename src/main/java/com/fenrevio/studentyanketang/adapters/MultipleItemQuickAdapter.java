/*
 * Renders a mixed list whose rows pick one of three layouts by item type. Type 1 shows the item's
 * text content, type 2 leaves the image layout as inflated, and type 3 alternates between two
 * bundled images by row position.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;

import com.fenrevio.pro_adapter.BaseMultiItemQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.beans.MultipleItem;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MultipleItemQuickAdapter(Context context, List data) {
        // The raw list goes straight to the base adapter, which reads each MultipleItem's type to
        // choose the layout registered below.
        super(data);
        // 1: text, 2: image, 3: image with text
        addItemType(1, R.layout.item_text_view);
        addItemType(2, R.layout.item_image_view);
        addItemType(3, R.layout.item_img_text_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The view type here is the one registered with addItemType in the constructor, so these
        // cases must stay in step with those calls.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv, item.getContent());
                break;
            case 2:
                break;
            case 3:
                // Even positions get animation_img1 and odd ones get animation_img2; for example,
                // position 4 shows img1 and position 7 shows img2. A negative position falls to
                // default and leaves the image as it was.
                switch (helper.getLayoutPosition() %
                        2) {
                    case 0:
                        helper.setImageResource(R.id.iv, R.mipmap.animation_img1);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv, R.mipmap.animation_img2);
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


}
