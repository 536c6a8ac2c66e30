/*
 * Shows a full-screen pager of device photos from the screens extra, always starting at the first
 * one. With no extras the adapter is given a null list.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vs.appnewsmarket.adapters.DevicePhotosPagerAdapter;
import com.vs.appnewsmarket.util.ControlLibsAndAds;

import java.util.ArrayList;

public class ActivityDevicePhotos extends FragmentActivity {

	@Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.initFullScreen(this);
        ControlLibsAndAds.initAdsAll(this);
		// The platform requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.page_device_photos);
		ArrayList<String> screens = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			screens = extras.getStringArrayList("screens");
		}

		// The start index is fixed at 0, and no index extra is read.
		int theIndex = 0;
		ViewPager viewPager = findViewById(R.id.ViewPagerId);
		FragmentManager fm = getSupportFragmentManager();
		DevicePhotosPagerAdapter adapter = new DevicePhotosPagerAdapter(
				fm, screens);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(theIndex);

	}
}
