/*
 * Connects the views in an inflated Message2Fragment layout to the fragment's fields and routes
 * their clicks, in the form that ButterKnife.bind expects. bind looks up each view id in source
 * through the Finder and stores the cast view in the matching field of target. For clickable ids
 * it also attaches a debouncing listener that passes the clicked view to target.onViewClicked, and
 * that method branches on the view id. Eight ids (the three message2_ buttons and the five ll_
 * rows) get a listener but no field. unbind clears the 21 fields that bind filled, so it belongs
 * after bind, once the views are no longer in use.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * The bound T extends Message2Fragment, so this binder also serves subclasses, which keep the same
 * package-visible fields and the same onViewClicked.
 */
public class Message2Fragment$$ViewBinder<T extends Message2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout, from ButterKnife.bind(this, mBaseView) in onCreateView, before
   * the fragment reads any of these fields. If any id is missing or its view has the wrong type,
   * the whole bind fails at that step.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every view that needs both a field and a listener, so the
    // listener is attached to the same object that was stored.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted
    // description names the field and method in that error, so a layout without top_msg_tv fails
    // here and not later in onCreateView.
    view = finder.findRequiredView(source, R.id.top_msg_tv, "field 'top_msg_tv' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type (a TextView here) and
    // throws with the description on a mismatch.
    target.top_msg_tv = finder.castView(view, R.id.top_msg_tv, "field 'top_msg_tv'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a link icon does not
    // open its URL twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same onViewClicked, which tells the
        // sources apart by p0.getId(). Passing the clicked view itself is therefore required.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and cast in one expression, with no listener.
    target.message_refreshlayout = finder.castView(finder.findRequiredView(source, R.id.message_refreshlayout, "field 'message_refreshlayout'"), R.id.message_refreshlayout, "field 'message_refreshlayout'");
    target.message_recyclerview = finder.castView(finder.findRequiredView(source, R.id.message_recyclerview, "field 'message_recyclerview'"), R.id.message_recyclerview, "field 'message_recyclerview'");
    // This view toggles the panel held in message_kefu_layout, so it needs both a field and a
    // click route.
    view = finder.findRequiredView(source, R.id.message_kefu_main, "field 'message_kefu_main' and method 'onViewClicked'");
    target.message_kefu_main = finder.castView(view, R.id.message_kefu_main, "field 'message_kefu_main'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel layout has no listener. It is only shown or hidden from code.
    target.message_kefu_layout = finder.castView(finder.findRequiredView(source, R.id.message_kefu_layout, "field 'message_kefu_layout'"), R.id.message_kefu_layout, "field 'message_kefu_layout'");
    target.message_kefu_zalo_layout = finder.castView(finder.findRequiredView(source, R.id.message_kefu_zalo_layout, "field 'message_kefu_zalo_layout'"), R.id.message_kefu_zalo_layout, "field 'message_kefu_zalo_layout'");
    // Each group has three icons. In onViewClicked, icons 1, 2 and 3 open entries 0, 1 and 2 of
    // that group's data list.
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img1, "field 'message_kefu_zalo_img1' and method 'onViewClicked'");
    target.message_kefu_zalo_img1 = finder.castView(view, R.id.message_kefu_zalo_img1, "field 'message_kefu_zalo_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img2, "field 'message_kefu_zalo_img2' and method 'onViewClicked'");
    target.message_kefu_zalo_img2 = finder.castView(view, R.id.message_kefu_zalo_img2, "field 'message_kefu_zalo_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img3, "field 'message_kefu_zalo_img3' and method 'onViewClicked'");
    target.message_kefu_zalo_img3 = finder.castView(view, R.id.message_kefu_zalo_img3, "field 'message_kefu_zalo_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the zalo group: a layout field with no listener, then three clickable icons.
    target.message_kefu_whatsapp_layout = finder.castView(finder.findRequiredView(source, R.id.message_kefu_whatsapp_layout, "field 'message_kefu_whatsapp_layout'"), R.id.message_kefu_whatsapp_layout, "field 'message_kefu_whatsapp_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img1, "field 'message_kefu_whatsapp_img1' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img1 = finder.castView(view, R.id.message_kefu_whatsapp_img1, "field 'message_kefu_whatsapp_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img2, "field 'message_kefu_whatsapp_img2' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img2 = finder.castView(view, R.id.message_kefu_whatsapp_img2, "field 'message_kefu_whatsapp_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img3, "field 'message_kefu_whatsapp_img3' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img3 = finder.castView(view, R.id.message_kefu_whatsapp_img3, "field 'message_kefu_whatsapp_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same layout-plus-three-icons pattern, for the telegram group.
    target.message_kefu_telegram_layout = finder.castView(finder.findRequiredView(source, R.id.message_kefu_telegram_layout, "field 'message_kefu_telegram_layout'"), R.id.message_kefu_telegram_layout, "field 'message_kefu_telegram_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img1, "field 'message_kefu_telegram_img1' and method 'onViewClicked'");
    target.message_kefu_telegram_img1 = finder.castView(view, R.id.message_kefu_telegram_img1, "field 'message_kefu_telegram_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img2, "field 'message_kefu_telegram_img2' and method 'onViewClicked'");
    target.message_kefu_telegram_img2 = finder.castView(view, R.id.message_kefu_telegram_img2, "field 'message_kefu_telegram_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img3, "field 'message_kefu_telegram_img3' and method 'onViewClicked'");
    target.message_kefu_telegram_img3 = finder.castView(view, R.id.message_kefu_telegram_img3, "field 'message_kefu_telegram_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same layout-plus-three-icons pattern, for the line group.
    target.message_kefu_line_layout = finder.castView(finder.findRequiredView(source, R.id.message_kefu_line_layout, "field 'message_kefu_line_layout'"), R.id.message_kefu_line_layout, "field 'message_kefu_line_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_line_img1, "field 'message_kefu_line_img1' and method 'onViewClicked'");
    target.message_kefu_line_img1 = finder.castView(view, R.id.message_kefu_line_img1, "field 'message_kefu_line_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_line_img2, "field 'message_kefu_line_img2' and method 'onViewClicked'");
    target.message_kefu_line_img2 = finder.castView(view, R.id.message_kefu_line_img2, "field 'message_kefu_line_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_line_img3, "field 'message_kefu_line_img3' and method 'onViewClicked'");
    target.message_kefu_line_img3 = finder.castView(view, R.id.message_kefu_line_img3, "field 'message_kefu_line_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, ids are bound only to the method. No field is assigned, so unbind has nothing
    // of theirs to clear, and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.message2_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message2_get_chat_room, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message2_create_chat_room, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five ll_ rows each lead onViewClicked to start a different activity.
    view = finder.findRequiredView(source, R.id.ll_talent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called from Message2Fragment.onDestroyView through ButterKnife.unbind. It nulls only the field
   * references so the fragment stops holding destroyed views. The click listeners set in bind are
   * not detached here.
   */
  @Override
  public void unbind(T target) {
    target.top_msg_tv = null;
    target.message_refreshlayout = null;
    target.message_recyclerview = null;
    target.message_kefu_main = null;
    target.message_kefu_layout = null;
    target.message_kefu_zalo_layout = null;
    target.message_kefu_zalo_img1 = null;
    target.message_kefu_zalo_img2 = null;
    target.message_kefu_zalo_img3 = null;
    target.message_kefu_whatsapp_layout = null;
    target.message_kefu_whatsapp_img1 = null;
    target.message_kefu_whatsapp_img2 = null;
    target.message_kefu_whatsapp_img3 = null;
    target.message_kefu_telegram_layout = null;
    target.message_kefu_telegram_img1 = null;
    target.message_kefu_telegram_img2 = null;
    target.message_kefu_telegram_img3 = null;
    target.message_kefu_line_layout = null;
    target.message_kefu_line_img1 = null;
    target.message_kefu_line_img2 = null;
    target.message_kefu_line_img3 = null;
  }
}
