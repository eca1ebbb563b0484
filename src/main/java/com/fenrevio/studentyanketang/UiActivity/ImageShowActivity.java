/*
 * Shows a swipeable image gallery. onCreateViews reads the image list and start position from the
 * intent, pages through the images with ImageShowAdapter in a ViewPager, and shows an "n/total"
 * counter. The static instance field lets other code reach the live activity.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.adapters.ImageShowAdapter;

import java.util.ArrayList;

public class ImageShowActivity extends BaseActivity{
    private ViewPager viewPager;
    private int position;
    private ArrayList<String> list;
    private TextView textView;
    private ImageView save;
    /**
     * Set on every create, so it points to the latest instance. Cleared when that instance is destroyed.
     */
    public static ImageShowActivity instance;
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        instance=this;
        Intent intent=getIntent();
        if (intent!=null){
            // Defaults to the first image when no position is given.
            position=intent.getIntExtra("position",0);
            list=intent.getStringArrayListExtra("images");
        }
        save=findViewById(R.id.save);
        viewPager=findViewById(R.id.vp);
        textView=findViewById(R.id.tv_count);
        // The adapter is given the list and this activity, and then the save view, so it can work
        // with that button.
        ImageShowAdapter adapter=new ImageShowAdapter(list,this);
        viewPager.setAdapter(adapter);
        adapter.setSave(save);
        viewPager.setCurrentItem(position);
        // Read back after setCurrentItem so the counter matches the page the pager actually shows;
        // for example, position 2 of 5 images shows "3/5".
        int count=viewPager.getCurrentItem();
        int size=list.size();
        textView.setText(count+1 +"/"+ size);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            // The counter is refreshed on every scroll-state change by reading the pager's current
            // item. onPageSelected is left empty.
            @Override
            public void onPageScrollStateChanged(int i) {
                int count=viewPager.getCurrentItem();
                int size=list.size();
                textView.setText(count+1 +"/"+ size);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so a newer instance keeps its
        // reference when an older one is destroyed.
        if (instance==this){
            instance=null;
        }
        super.onDestroy();
    }

}
