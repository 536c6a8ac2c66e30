/*
 * Describes one section: a title read through a Context, a view for a container, a new fragment
 * and a search flag; it is Serializable.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public interface Section extends Serializable {

	String getTitle(final Context context);

	View createView(final LayoutInflater inflater, final ViewGroup container);

	Fragment createFragment();

	boolean isForSearch();

}
