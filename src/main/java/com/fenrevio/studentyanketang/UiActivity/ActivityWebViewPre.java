/*
 * A BaseActivity subclass whose only override reports layout id 0.
 */
package com.fenrevio.studentyanketang.UiActivity;

import com.fenrevio.studentyanketang.UiBase.BaseActivity;

public class ActivityWebViewPre extends BaseActivity {


  @Override
  protected int getLayoutId() {
    return 0;
  }
}
