/*
 * Binds eleven views of NewsFragment from the inflated root view. Five of them (private_onclic,
 * newsT1, newsNotice, tvAnnoun and tvNewsYidu) also get click listeners that forward to the
 * fragment's setOnClick. The binding keeps its own references to those five views, so unbind can
 * detach their listeners after it has nulled the fragment's fields. unbind works once; a second
 * call throws.
 */
package com.fenrevio.studentyanketang.UiFragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.NoScrollViewPager;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * These five references belong to the binding, not the fragment, so unbind can still reach the
   * clickable views after the target's fields are cleared.
   */
  private View privateOnclicView;
  private View newsT1View;
  private View newsNoticeView;
  private View tvAnnounView;
  private View tvNewsYiduView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps here because the untyped view is also kept for its listener.
    // The error text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.private_onclic, "field 'private_onclic' and method 'setOnClick'");
    target.private_onclic = Utils.castView(view, R.id.private_onclic, "field 'private_onclic'", LinearLayout.class);
    privateOnclicView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All five
    // listeners call the same setOnClick, which must tell them apart by p0, the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_t1, "field 'newsT1' and method 'setOnClick'");
    target.newsT1 = Utils.castView(view, R.id.news_t1, "field 'newsT1'", TextView.class);
    newsT1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.tag_new_num = Utils.findRequiredViewAsType(source, R.id.tag_new_num, "field 'tag_new_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_notice, "field 'newsNotice' and method 'setOnClick'");
    target.newsNotice = Utils.castView(view, R.id.news_notice, "field 'newsNotice'", TextView.class);
    newsNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announ, "field 'tvAnnoun' and method 'setOnClick'");
    target.tvAnnoun = Utils.castView(view, R.id.tv_announ, "field 'tvAnnoun'", TextView.class);
    tvAnnounView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The layout ids tag_tv1 and tag_tv2 feed fields named tag_tvName and tag_tvContent; ids and
    // field names do not match here.
    target.tag_tvName = Utils.findRequiredViewAsType(source, R.id.tag_tv1, "field 'tag_tvName'", TextView.class);
    target.tag_tvContent = Utils.findRequiredViewAsType(source, R.id.tag_tv2, "field 'tag_tvContent'", TextView.class);
    // This throws if the view with id mViewPager is not a NoScrollViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.icon_news = Utils.findRequiredViewAsType(source, R.id.icon_news, "field 'icon_news'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_yidu, "field 'tvNewsYidu' and method 'setOnClick'");
    target.tvNewsYidu = Utils.castView(view, R.id.tv_news_yidu, "field 'tvNewsYidu'", TextView.class);
    tvNewsYiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above rather than clearing the
    // fields again.
    this.target = null;

    target.private_onclic = null;
    target.newsT1 = null;
    target.tag_new_num = null;
    target.newsNotice = null;
    target.tvAnnoun = null;
    target.tag_tvName = null;
    target.tag_tvContent = null;
    target.mViewPager = null;
    target.icon_news = null;
    target.tvNewsYidu = null;
    target.ivNews = null;

    // Listeners are removed only after the fragment fields are nulled, using the binding's own
    // references. Without this, the views would keep listeners that still hold the fragment.
    privateOnclicView.setOnClickListener(null);
    privateOnclicView = null;
    newsT1View.setOnClickListener(null);
    newsT1View = null;
    newsNoticeView.setOnClickListener(null);
    newsNoticeView = null;
    tvAnnounView.setOnClickListener(null);
    tvAnnounView = null;
    tvNewsYiduView.setOnClickListener(null);
    tvNewsYiduView = null;
  }
}
