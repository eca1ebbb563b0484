/*
 * Shows layout _main and binds its tvvv view with ButterKnife. It then sets that view's text, and
 * a click on the view shows a short toast. The Unbinder obtained in onCreate is released in
 * onDestroy.
 */
package com.fenrevio.pro_ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class EActivity extends AppCompatActivity {

  private Unbinder unbinder;

  @BindView(R.id.tvvv)
  TextView D;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout._main);
    // Binding must come after setContentView so the view can be found; the returned Unbinder is
    // kept for onDestroy.
    unbinder= ButterKnife.bind(this);
    D.setText("dfs");

  }


  @OnClick(R.id.tvvv)
  public void ss(){
    Toast.makeText(this, "2", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();

  }
}
