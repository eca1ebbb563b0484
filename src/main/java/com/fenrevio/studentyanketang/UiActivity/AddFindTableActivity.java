/*
 * Collects a name from a text field and returns it to the calling activity. Tapping the button
 * with non-empty text sets result code 101 with the text under "name" and closes the screen; empty
 * text leaves the screen open and sets no result.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;

public class AddFindTableActivity extends BaseActivity {
    @BindView(R.id.bt_add_dind_table)
    Button btAddDindTable;
    @BindView(R.id.et_add_dind_table)
    EditText etAddDindTable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_find_table;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the button and text field are injected before any
        // tap can reach onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_add_dind_table)
    public void onViewClicked() {
        // Only an empty field is rejected; whitespace-only text passes this check and is returned
        // as typed.
        if (etAddDindTable.getText().length()>0){
           Intent intent = new Intent();
           intent.putExtra("name",etAddDindTable.getText().toString());
           setResult(101,intent);
           finish();
        }
    }
}
