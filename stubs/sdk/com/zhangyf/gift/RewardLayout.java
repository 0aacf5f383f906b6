/*
 * Stand-in for RewardLayout (com.zhangyf.gift:library), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.zhangyf.gift;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.zhangyf.gift.bean.GiftIdentify;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of gift rows. Each row is made from the layout in the app:gift_item_layout attribute;
 * at most app:max_gift rows (default 3) show at once. A gift that the adapter's checkUnique finds
 * in a row updates that row (a combo); any other gift gets a new row, kicking out the row closest
 * to its end when the column is full. A row leaves with the adapter's out animation once its
 * gift's stay time has passed without an update.
 */
public class RewardLayout extends LinearLayout {

    private static final int DEFAULT_MAX_GIFT = 3;

    private int itemLayout;
    private int maxGift = DEFAULT_MAX_GIFT;
    private GiftAdapter adapter;
    private final List<Row> rows = new ArrayList<>();

    /** One shown gift: its view, its bean and when it ends. */
    private final class Row implements Runnable {
        final View view;
        GiftIdentify bean;
        long endsAt;

        Row(View view, GiftIdentify bean) {
            this.view = view;
            this.bean = bean;
        }

        void restartTimer() {
            removeCallbacks(this);
            long stay = bean.getTheGiftStay();
            endsAt = System.currentTimeMillis() + stay;
            postDelayed(this, stay);
        }

        /** The stay time has passed. */
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            rows.remove(this);
            AnimationSet out = adapter.outAnim();
            long duration = 0;
            if (out != null) {
                view.startAnimation(out);
                duration = out.computeDurationHint();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.clearAnimation();
                    removeView(view);
                }
            }, duration);
            adapter.onComboEnd(bean);
        }
    }

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("gift_item_layout".equals(name)) {
                    itemLayout = attrs.getAttributeResourceValue(i, 0);
                } else if ("max_gift".equals(name)) {
                    maxGift = Math.max(1, attrs.getAttributeIntValue(i, DEFAULT_MAX_GIFT));
                }
            }
        }
    }

    public <T extends GiftIdentify> void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Shows a gift; may be called from any thread. */
    public void put(final GiftIdentify gift) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    put(gift);
                }
            });
            return;
        }
        show(gift);
    }

    @SuppressWarnings("unchecked")
    private void show(GiftIdentify gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (Row row : rows) {
            if (adapter.checkUnique(row.bean, gift)) {
                adapter.onUpdate(row.view, row.bean, gift);
                row.restartTimer();
                return;
            }
        }
        if (rows.size() >= maxGift) {
            Row oldest = rows.get(0);
            for (Row row : rows) {
                if (row.endsAt < oldest.endsAt) {
                    oldest = row;
                }
            }
            removeCallbacks(oldest);
            rows.remove(oldest);
            oldest.view.clearAnimation();
            removeView(oldest.view);
            adapter.onKickEnd(oldest.bean);
        }
        GiftIdentify bean = adapter.generateBean(gift);
        if (bean == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
        view = adapter.onInit(view, bean);
        addView(view);
        Row row = new Row(view, bean);
        rows.add(row);
        adapter.addAnim(view);
        row.restartTimer();
    }

    /** Builds, updates and animates the gift rows. */
    public interface GiftAdapter<T extends GiftIdentify> {

        /** Fills a new row's view for gift. */
        View onInit(View view, T gift);

        /** Updates a row when the same gift comes again (a combo). */
        View onUpdate(View view, T oldGift, T newGift);

        /** The row's stay time ended. */
        void onComboEnd(T gift);

        /** The row was removed early to make room for another gift. */
        void onKickEnd(T gift);

        /** Starts a new row's entry animation. */
        void addAnim(View view);

        /** The animation a row leaves with. */
        AnimationSet outAnim();

        /** Whether the two are the same gift from the same sender. */
        boolean checkUnique(T oldGift, T newGift);

        /** The copy of gift that the row keeps. */
        T generateBean(T gift);
    }
}
