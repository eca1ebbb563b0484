/*
 * Confirmation screen after a payment: it shows the amount paid and the amount bought, taken from
 * the MoneytoleNum and YktoleNum extras. On exit it posts a PublicDataEvenBus event with type
 * "payok" on the default EventBus, opens ActivityMyAccounts and finishes. The confirm button and
 * the back key take these same steps.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import org.greenrobot.eventbus.EventBus;

public class ActivityAliPaySuccess extends AppCompatActivity {

    /**
     * One event object, created in onCreate and reused by both exits.
     */
    public PublicDataEvenBus publicDataEvenBus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_success);
        publicDataEvenBus = new PublicDataEvenBus();
        String moneytoleNum = getIntent().getStringExtra("MoneytoleNum");
        String ytoleNum = getIntent().getStringExtra("YktoleNum");
        TextView tv = findViewById(R.id.tv);
        String payStatus = "payok";
        // Both extras must be non-empty, otherwise the text is cleared; for example MoneytoleNum
        // "30" and YktoleNum "300" give 您已充值30元购买了300研课贝.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("MoneytoleNum"))
                && !TextUtils.isEmpty(getIntent().getStringExtra("YktoleNum"))) {
            tv.setText("您已充值" + getIntent().getStringExtra("MoneytoleNum") + "元购买了" + getIntent().getStringExtra("YktoleNum") + "研课贝");
        } else {
            tv.setText("");
        }
        findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publicDataEvenBus.setTypeStr(payStatus);
                EventBus.getDefault().post(publicDataEvenBus);
                Intent intent = new Intent(ActivityAliPaySuccess.this, ActivityMyAccounts.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already; the event post and the start
        // of ActivityMyAccounts still happen because they follow in the same call.
        super.onBackPressed();
        publicDataEvenBus.setTypeStr("payok");
        EventBus.getDefault().post(publicDataEvenBus);
        Intent intent = new Intent(ActivityAliPaySuccess.this, ActivityMyAccounts.class);
        startActivity(intent);
        this.finish();
    }
}
