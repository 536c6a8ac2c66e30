/*
 * Wraps another adapter and, depending on ControlVersion flags, adds a header row at the top and a
 * footer row at the bottom. Adaptee view types are shifted up by 2, and when the header is on,
 * positions are shifted down by 1. The adaptee must implement HeaderRecyclerView when the header
 * is enabled.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vs.appnewsmarket.util.ControlVersion;

public class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Reserved types at the bottom of the int range, kept apart from the shifted adaptee types.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_ADAPTEE_OFFSET = 2;

    private final RecyclerView.Adapter<VH> mAdaptee;

    public HeaderRecyclerViewAdapter(RecyclerView.Adapter<VH> adaptee) {
        super();
        mAdaptee = adaptee;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Undoes the +2 shift so the adaptee sees its own type codes.
        return mAdaptee.onCreateViewHolder(parent, viewType - TYPE_ADAPTEE_OFFSET);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final boolean enableHeader = ControlVersion.isEnableDeviceHeader();
        // The header binds only at position 0, and the cast fails if the adaptee does not
        // implement HeaderRecyclerView.
        if ((position == 0) && (TYPE_HEADER == holder.getItemViewType()) && enableHeader) {
            ((HeaderRecyclerView<VH>) mAdaptee).onBindHeaderView(holder);
        } else if ((position == getItemCount() - 1) && (TYPE_FOOTER == holder.getItemViewType()) && ControlVersion.isEnableDeviceFooter()) {
            // The footer has nothing to bind.
        } else {
            mAdaptee.onBindViewHolder(holder, position - (enableHeader ? 1 : 0));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 adaptee rows with header and footer on gives 5; position 0 is the header, 4
        // is the footer, and 1 to 3 map to adaptee rows 0 to 2.
        int count = mAdaptee.getItemCount();
        if (ControlVersion.isEnableDeviceHeader()) {
            count++;
        }
        if (ControlVersion.isEnableDeviceFooter()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        final boolean enableHeader = ControlVersion.isEnableDeviceHeader();
        if ((position == 0) && enableHeader) {
            return TYPE_HEADER;
        } else if ((position == getItemCount() - 1) && ControlVersion.isEnableDeviceFooter()) {
            return TYPE_FOOTER;
        } else {
            // Maps a type only while the adaptee holds fewer than Integer.MAX_VALUE - 2 rows;
            // otherwise it throws.
            if (Integer.MAX_VALUE - TYPE_ADAPTEE_OFFSET > mAdaptee.getItemCount()) {
                return mAdaptee.getItemViewType(position - (enableHeader ? 1 : 0)) + TYPE_ADAPTEE_OFFSET;
            }
            throw new IllegalStateException("HeaderRecyclerViewAdapter offsets your BasicItemType by " + TYPE_ADAPTEE_OFFSET + '.');
        }
    }

    public interface HeaderRecyclerView<VH> {
        void onBindHeaderView(VH holder);
    }
}
