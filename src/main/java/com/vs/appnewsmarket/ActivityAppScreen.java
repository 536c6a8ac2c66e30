/*
 * Shows a full-screen pager of the screens extra, opened at the index extra, which is 0 when
 * absent. With no extras the pager gets no adapter.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vs.appnewsmarket.util.ControlLibsAndAds;

import java.util.ArrayList;

public class ActivityAppScreen extends FragmentActivity {

	@Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ControlLibsAndAds.initAdsAll(this);
        // The platform requires window features to be requested before setContentView, so this
        // call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.page_app_screens);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
        	ArrayList<String> screens = extras.getStringArrayList("screens");
        	int theIndex = extras.getInt("index");
        	ViewPager viewPager = findViewById(R.id.ViewPagerId);
        	FragmentManager fm = this.getSupportFragmentManager();
        	AppScreenPagerAdapter adapter = new AppScreenPagerAdapter(fm, screens);
        	viewPager.setAdapter(adapter);
        	viewPager.setCurrentItem(theIndex);
        }
    }

}
