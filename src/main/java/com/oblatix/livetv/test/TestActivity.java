/*
 * Stacks two inflated test layouts inside the root FrameLayout, with the second added last and so
 * drawn above the first, and fixes the container at a height of 180 dp.
 */
package com.oblatix.livetv.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.sdk.util.AppInfo;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_activiy);

        FrameLayout rootView=findViewById(R.id.root);
        View topView=LayoutInflater.from(this).inflate(R.layout.test_add_layout,null,false);
        // The top view gets full width and a fixed height of 180 dp, converted to pixels by
        // AppInfo.dpToPx.
        rootView.addView(topView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppInfo.dpToPx(App.getInstance(),180)));
        // Giving the root the same 180 dp height makes the MATCH_PARENT bottom view resolve to
        // that height too, so both children overlap exactly.
        ViewGroup.LayoutParams layoutParams=rootView.getLayoutParams();
        layoutParams.height=AppInfo.dpToPx(App.getInstance(),180);
        rootView.setLayoutParams(layoutParams);
        View bottomView=LayoutInflater.from(this).inflate(R.layout.test_add_layout2,null,false);
        rootView.addView(bottomView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        topView.getLayoutParams();
    }
}
