/*
 * A ListView adapter over a list of phone summaries, showing each summary's name and its image
 * loaded by Picasso. getView inflates a row once, caches its views in a holder under a keyed tag,
 * and rebinds recycled rows. Rows are also tagged with a position-based string.
 */
package com.vs.appnewsmarket.deviceslist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vs.appmarket.entity.PhoneSummary;
import com.vs.appnewsmarket.R;

import java.util.Collection;
import java.util.List;

public class ListAdapterDevices extends BaseAdapter {

    /**
     * The prefix for each row's plain tag; position 5 gets "VPDeviceItem5".
     */
    public static final String VP_DEVICE_ITEM = "VPDeviceItem";
    private final Activity activity;
    private final List<PhoneSummary> listPhoneSummaryList;

    public ListAdapterDevices(Activity activity, List<PhoneSummary> listPhoneSummaryList) {
        this.activity = activity;
        this.listPhoneSummaryList = listPhoneSummaryList;
    }

    private static void handlePhoneSummaryItem(ImageView imageView, TextView textView, PhoneSummary phoneSummary) {
        String phoneSummaryTitle = phoneSummary.getName();
        if (textView != null) {
            textView.setText(phoneSummaryTitle);
        }
        setImageViewIcon(imageView, phoneSummary.getImage());
    }

    /**
     * A null or empty URL hides the image but keeps its space; otherwise the view is shown and
     * Picasso loads into it.
     */
    private static void setImageViewIcon(ImageView imageView, String url) {
        if (url == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            if (url.isEmpty()) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(url).into(imageView);
            }
        }
    }

    public List<PhoneSummary> getListPhoneSummaryList() {
        return listPhoneSummaryList;
    }

    /**
     * Appends to the list given to the constructor, so the caller's list grows as well.
     */
    public void add(Collection<? extends PhoneSummary> collection) {
        listPhoneSummaryList.addAll(collection);
    }

    public int getCount() {
        return listPhoneSummaryList.size();
    }

    public Object getItem(int position) {
        return listPhoneSummaryList.get(position);
    }

    /**
     * The ID is the position, so IDs change when items shift.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderDevices viewHolder;
        // A fresh row is inflated and its holder stored; a recycled row reuses the holder stored
        // on it.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.l_device_item, parent, false);
            viewHolder = new ImplViewHolderDevices();
            viewHolder.setImageView(convertView.findViewById(R.id.ImageViewIdDevicesItemTitle));
            viewHolder.setTextViewTitle(convertView.findViewById(R.id.TextViewIdDevicesItemTitle));
            // Stored under a key so that the plain setTag below does not overwrite the holder.
            convertView.setTag(R.id.TAG_KEY_VH, viewHolder);
        } else {
            viewHolder = (ViewHolderDevices)convertView.getTag(R.id.TAG_KEY_VH);
        }
        handlePhoneSummaryItem(viewHolder.getImageView(), viewHolder.getTextViewTitle(), listPhoneSummaryList.get(position));
        convertView.setTag(VP_DEVICE_ITEM + position);
        return convertView;
    }

}
