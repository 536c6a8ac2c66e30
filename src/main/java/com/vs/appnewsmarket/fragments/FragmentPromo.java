/*
 * Shows a promo page by reading a Serializable Section from the "section" argument and returning
 * the view that Section builds. With no arguments or no section, onCreateView returns null and the
 * fragment has no view.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.sections.Section;

/**
 * Promo page: shows the view of its section.
 */
public class FragmentPromo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Section section = arguments != null ? (Section) arguments.getSerializable("section") : null;
        return section != null ? section.createView(inflater, container) : null;
    }
}
