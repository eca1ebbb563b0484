/*
 * Binds each string of the list to an editable row and reports edits and delete taps to the single
 * listener registered through setOnItemClickListener. Rows are recycled, so each EditText keeps
 * its current TextWatcher in its own tag, keyed by the field's id, and convert swaps that watcher
 * before filling in new text. The listener is called without a null check, so it has to be set
 * before a user can type or tap delete.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;

import java.util.List;

public class MeDataCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public MeDataCityAdapter(@Nullable List<String> data) {
        super(R.layout.me_data_city_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        EditText editText = (EditText) helper.getView(R.id.tv_me_data_di);
        // The earlier watcher is removed first so that setText below does not fire it, and so that
        // a recycled field never reports edits for two positions at once.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.tv_me_data_di);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        editText.setText(item);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the edit happens, not when the row was bound, so a row
                // that moved since binding still reports where it is now.
                mOnItemClickListener.onTextChanged(helper.getLayoutPosition(), ((EditText) helper.getView(R.id.tv_me_data_di)).getText().toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.tv_me_data_di, watcher);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition();
                mOnItemClickListener.onDelete(position);

            }
        });

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(int position);

        void onDelete(int position);

        void onTextChanged(int position, String str);
    }

}
