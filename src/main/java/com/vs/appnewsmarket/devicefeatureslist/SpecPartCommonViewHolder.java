/*
 * The base holder; each subclass casts the spec part it receives in handle and fills its views.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SpecPartCommonViewHolder extends RecyclerView.ViewHolder {

    SpecPartCommonViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void handle(SpecPart specPart);
}
