/*
 * Feeds a list of spec parts to a RecyclerView as section, review or data rows. getItemViewType
 * classifies each part, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the part to that holder's handle method. It also implements the header
 * callback, so HeaderRecyclerViewAdapter can wrap it.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vs.appnewsmarket.R;

import java.util.ArrayList;

public class DeviceDataAdapter extends RecyclerView.Adapter<SpecPartCommonViewHolder> implements HeaderRecyclerViewAdapter.HeaderRecyclerView<SpecPartCommonViewHolder> {
    /**
     * View type codes. The wrapping adapter adds 2 to them, so section 1 appears there as 3 and is
     * shifted back before it reaches this adapter.
     */
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_REVIEW = 3;

    private final ArrayList<? extends SpecPart> listSpecPart;

    public DeviceDataAdapter(ArrayList<? extends SpecPart> listSpecPart) {
        this.listSpecPart = listSpecPart;
    }

    @Override
    public int getItemViewType(int position) {
        SpecPart specPart = listSpecPart.get(position);
        // Section is tested before review, so a part that reports both is shown as a section; any
        // other part is data.
        if (specPart.isSection()) {
            return TYPE_SECTION;
        } else if (specPart.isReview()) {
            return TYPE_REVIEW;
        } else {
            return TYPE_DATA;
        }
    }


    @Override
    public SpecPartCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        SpecPartCommonViewHolder viewHolder;
        if (TYPE_SECTION == viewType) {
            view = inflater.inflate(R.layout.page_device_item_features_section, parent, false);
            viewHolder = new SpecPartSectionViewHolder(view);
        } else if (TYPE_DATA == viewType) {
            view = inflater.inflate(R.layout.page_device_item_features_data, parent, false);
            viewHolder = new SpecPartDataViewHolder(view);
        } else if (TYPE_REVIEW == viewType) {
            view = inflater.inflate(R.layout.page_device_item_features_reviews, parent, false);
            viewHolder = new SpecPartReviewViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.page_device_item_features_data, parent, false);
            viewHolder = new SpecPartDataViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpecPartCommonViewHolder holder, int position) {
        SpecPart specPart = listSpecPart.get(position);
        holder.handle(specPart);
    }

    @Override
    public int getItemCount() {
        return listSpecPart.size();
    }

    @Override
    public void onBindHeaderView(SpecPartCommonViewHolder holder) {
        holder.handle(null);
    }
}
