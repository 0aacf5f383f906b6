/*
 * Binds the contact chooser's RecyclerView and ContactListView into the activity's fields by id,
 * and nulls both fields on unbind. Both lookups are required, so the layout must contain
 * recycle_view and contact_listview.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public class ContactChooseActivity$$ViewBinder<T extends com.pv.pvtrades.activity.ContactChooseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        target.mContactListview = (ContactListView) finder.castView((View)finder.findRequiredView(source, R.id.contact_listview, "field 'mContactListview'"), R.id.contact_listview, "field 'mContactListview'");
    }

    @Override
    public void unbind(T target) {
        target.mRecycleView = null;
        target.mContactListview = null;
    }
}
