package com.vs.appnewsmarket.fragments;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vs.appmarket.entity.Phone;
import com.vs.appmarket.entity.PhoneReview;
import com.vs.appmarket.entity.PhoneSpec;
import com.vs.appmarket.entity.PhoneSummary;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.BaseSession;
import com.vs.appnewsmarket.common.BaseSessionFragment;
import com.vs.appnewsmarket.common.ControlBaseSessionFragment;
import com.vs.appnewsmarket.devicefeatureslist.DeviceDataAdapter;
import com.vs.appnewsmarket.devicefeatureslist.HeaderRecyclerViewAdapter;
import com.vs.appnewsmarket.devicefeatureslist.SpecPart;
import com.vs.appnewsmarket.devicefeatureslist.SpecPartCommonViewHolder;
import com.vs.appnewsmarket.devicefeatureslist.SpecPartData;
import com.vs.appnewsmarket.devicefeatureslist.SpecPartReview;
import com.vs.appnewsmarket.devicefeatureslist.SpecPartSection;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.data.util.LoaderDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one phone's specs and reviews in a list with a header. Session saving is handled by
 * ControlBaseSessionFragment.
 */
public class FragmentDevice
extends Fragment
implements LoaderManager.LoaderCallbacks<Phone>, BaseSessionFragment<Phone> {

	private Loader<Phone> loader;

	private PhoneSummary phoneSummary;
	private ArrayList<SpecPart> listSpecPartData;
	private Phone phone;
	
	private BaseSession baseSession;

	private HeaderRecyclerViewAdapter<SpecPartCommonViewHolder> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.page_device_item, container, false);

		Bundle arguments = getArguments();
		// The argument must be a PhoneSummary. If it is missing, createBundleForLoader throws
		// later.
		phoneSummary = (PhoneSummary) (arguments != null ? arguments.get("phone") : null);

		RecyclerView recyclerView = view.findViewById(R.id.ListViewIdDeviceData);
		recyclerView.setHasFixedSize(true);
		FragmentActivity activity = getActivity();
		RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(linearLayoutManager);
		listSpecPartData = new ArrayList<>();
		DeviceDataAdapter deviceDataAdapter = new DeviceDataAdapter(listSpecPartData);
		this.adapter = new HeaderRecyclerViewAdapter<>(deviceDataAdapter);
		recyclerView.setAdapter(this.adapter);

		// To prevent go to main screen for taps on this fragment
		recyclerView.setOnClickListener(null);

		// Set some init values
		ControlBaseSessionFragment.initOnCreate(savedInstanceState, view, this);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// Make some persisting of the data
		ControlBaseSessionFragment.onSaveInstanceState(outState, this);
	}

	// Called later after onCreateView and after any existing view
	// hierarchy's saved state has been restored
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Bundle args = createBundleForLoader();
		// One-time initialization of the loader
		loader = LoaderManager.getInstance(this).initLoader(0, args, this);
	}

	// Method to runs when the Fragment is visible to the user (start
	// or later)
	@Override
	public void onStart() {

		super.onStart();

		// A loaded phone stops the load on later starts. phone stays null after a failed load, so
		// it is retried.
		if (loader != null && phone == null) {

			// This will call the loader and return the loading function results
			// to the method onLoadFinished() or onLoaderReset()
			loader.forceLoad();
		}
	}

	@Override
	public Loader<Phone> onCreateLoader(int id, Bundle args) {

		// Show progress
		ControlGridProgress.showProgress(this);

		// Make data grid empty if user reloads data and we have possibly empty place
		View view = getView();
        if (view != null) {

            // Hides old data while a reload is in progress.
            view.findViewById(R.id.LinearLayoutDeviceData).setVisibility(View.INVISIBLE);
        }

		FragmentActivity activity = getActivity();
		return new LoaderDevice(activity, args);
	}

	@Override
	public void onLoadFinished(final Loader<Phone> loader, final Phone phone) {

		this.phone = phone;

		ControlGridProgress.hideProgress(this);

		View view = getView();

		// If data exists, then show it
		if (phone != null) {

            ControlBaseSessionFragment.haveData(this);

			// Handle every type of data differently
			handleDeviceData(phone, view);
		}
		// also handle no data problem
		else {

            ControlBaseSessionFragment.haveNoData(this);
		}
	}

	// Helper method to handle every type of data differently
	private void handleDeviceData(Phone phone, View view) {

		// Used only as a set of categories already seen.
		Map<String, String> map = new HashMap<>();
		Collection<SpecPart> collection = new ArrayList<>();

		List<PhoneSpec> listPhoneSpec = phone.getListPhoneSpec();
		for (PhoneSpec phoneSpec : listPhoneSpec) {

			String category = phoneSpec.getCategory();
			String group = phoneSpec.getGroup();
			String value = phoneSpec.getValue();

			// A section header before the first entry of each category
			if (!map.containsKey(category)) {

				collection.add(new SpecPartSection(category));
				map.put(category, category);
			}

			collection.add(new SpecPartData(group, value));
		}
		// Reviews always come after all spec entries.
		List<PhoneReview> listPhoneReview = phone.getListPhoneReview();
		for (PhoneReview phoneReview : listPhoneReview) {

			String title = phoneReview.getTitle();
			String link = phoneReview.getLink();

			collection.add(new SpecPartReview(title, link));
		}

		// Replaces the contents in place, because the adapter holds this same list.
		listSpecPartData.clear();
		listSpecPartData.addAll(collection);
		adapter.notifyDataSetChanged();

        //noinspection ConstantConditions
        view.findViewById(R.id.LinearLayoutDeviceData).setVisibility(View.VISIBLE);

		// Show the ActionBar if it is hidden
		FragmentActivity activity = getActivity();
		ActionBar actionBar = activity != null ? activity.getActionBar() : null;
		if (actionBar != null && !actionBar.isShowing()) {

			actionBar.show();
		}
	}

	@Override
	public void onLoaderReset(Loader<Phone> loader) {

		ControlGridProgress.hideProgress(this);

		View view = getView();
        if (view != null) {

            // Make data grid empty if user reloads data
            view.findViewById(R.id.LinearLayoutDeviceData).setVisibility(View.INVISIBLE);
        }
	}
	
	@Override
	public BaseSession getBaseSession() {
				
		return baseSession;
	}

	@Override
	public void setBaseSession(BaseSession baseSession) {
					
		this.baseSession = baseSession;
	}
	
	@Override
	public Bundle createBundleForLoader() {
		
		Bundle bundle = new Bundle();
		// Throws if no phone summary was passed. getId is unboxed to a long.
		bundle.putLong("phoneid", phoneSummary.getId());
		
		return bundle;
	}
	
	@Override
	public LoaderManager.LoaderCallbacks<Phone> getCallbacks() {

		return this;
	}

	@Override
	public Fragment getFragment() {

		return this;
	}

	@Override
	public String getSavedDataId() {
		
		return "devicesession";
	}
}
