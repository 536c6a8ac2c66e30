/*
 * Shows one screenshot in a pager. newInstance stores the index and the full list of image URLs as
 * arguments, and onCreate reads them back. onCreateView then loads the URL at that index into the
 * image view with Picasso.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppScreenFragment extends Fragment {

    private int position;
    private ArrayList<String> listScreens;

    static Fragment newInstance(final int index, final ArrayList<String> listScreens) {
        Fragment fragment = new AppScreenFragment();
        final Bundle args = new Bundle();
        args.putInt("index", index);
        // Stored as a CharSequence list; the elements are still Strings, so getStringArrayList in
        // onCreate reads them back.
        args.putCharSequenceArrayList("screens", new ArrayList<CharSequence>(listScreens));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Without arguments, the position is -1 and the list is null.
        position = (null != arguments ? arguments.getInt("index") : -1);
        listScreens = (null != arguments ? arguments.getStringArrayList("screens") : null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.l_app_screen, container, false);
        final ImageView imageView = rootView.findViewById(R.id.ImageViewAppScreenImage);

        String imageUrl = listScreens.get(position);
        Picasso.get().load(imageUrl).into(imageView);
        
        return rootView;
    }
}
