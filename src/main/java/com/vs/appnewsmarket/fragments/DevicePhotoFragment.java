/*
 * Shows one screenshot per page. newInstance packs a page index and a copy of the screenshot URL
 * list into the arguments. onCreate reads both back into fields, and onCreateView loads the URL at
 * that index into the page's single image view with Picasso. The fragment therefore has to be
 * built through newInstance, because onCreateView needs both values set.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.vs.appnewsmarket.R;

import java.util.ArrayList;

public class DevicePhotoFragment extends Fragment {


    private int position;
    private ArrayList<String> listScreens;

    public static Fragment newInstance(int index, ArrayList<String> list) {

        Fragment fragment = new DevicePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // The copy keeps later changes to the caller's list out of the stored arguments. The list
        // is stored as CharSequence and read back with getStringArrayList under the same key.
        bundle.putCharSequenceArrayList("screens", new ArrayList<>(list));

        fragment.setArguments(bundle);
        return fragment;
    }


    ///////////////////////////////////////////////////////////////////////
    // lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Without arguments the position is -1 and the list is null. onCreateView would then fail,
        // so these values only work when set by newInstance.
        position = arguments != null ? arguments.getInt("index") : -1;
        listScreens = arguments != null ? arguments.getStringArrayList("screens") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.l_device_photo, container, false);

        ImageView imageViewDevicePhoto = view.findViewById(R.id.ImageViewDevicePhoto);  // only one screen per page
        // The index must lie within the list, e.g. index 2 needs at least three URLs.
        String url = listScreens.get(position);
        Picasso.get().load(url).into(imageViewDevicePhoto);
        return view;


    }

}
