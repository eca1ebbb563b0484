/*
 * Inflates the fragment_public layout; the create hook and the swipe-refresh callback have empty
 * bodies, so the fragment shows the layout with no behavior of its own.
 */
package com.fenrevio.studentyanketang.UiFragment.find.childfragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;

public class PublicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String flagFragment;

    /**
     * Attaches an empty Bundle as the arguments; flagFragment isn't stored in it.
     */
    public static PublicFragment newInstance(String flagFragment) {
        PublicFragment publicFragment = new PublicFragment();
        Bundle bundle = new Bundle();
        publicFragment.setArguments(bundle);
        return publicFragment;
    }

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_public;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {

    }


    @Override
    public void onRefresh() {

    }

}
