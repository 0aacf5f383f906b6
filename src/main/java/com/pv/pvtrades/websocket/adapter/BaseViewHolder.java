/*
 * Generic RecyclerView holder. setData is empty here, so subclasses override it to bind an item of
 * type M.
 */
package com.pv.pvtrades.websocket.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M m) {

    }

}
