/*
 * Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit), Tencent's IM UI source module. No
 * registry serves it (the project used a locally modified copy of the module), and it sits on the
 * Tencent IM SDK, which has its own stand-in here.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TextRow;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of contacts, one row per contact showing the nickname (the id when there is
 * none); tapping a row reports it to the item-click listener.
 */
public class ContactListView extends RecyclerView {

    private final List<ContactItemBean> contacts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ContactAdapter());
    }

    /**
     * Shows these contacts in place of the ones shown before.
     */
    public void loadFriendListData(List<ContactItemBean> data) {
        contacts.clear();
        if (data != null) {
            contacts.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private class ContactAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewHolder holder = TextRow.create(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != NO_POSITION) {
                        onItemClickListener.onItemClick(position, contacts.get(position));
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ContactItemBean contact = contacts.get(position);
            ((TextView) holder.itemView).setText(
                    TextUtils.isEmpty(contact.getNickname()) ? contact.getId() : contact.getNickname());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}
