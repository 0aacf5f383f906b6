/*
 * Connects MessageFragment to its inflated layout. bind looks up each view by its R.id inside
 * source, casts it to the type of the matching fragment field and stores it there. For clickable
 * views it also attaches a listener that forwards every click to the single
 * target.onViewClicked(View) method, and unbind later clears the stored fields. Because the fields
 * are assigned directly, they must be non-private and in the same package as this class. bind must
 * run after the layout holding all these ids has been inflated, and unbind once the fragment stops
 * using that view tree.
 */
package com.pv.pvtrades.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

/**
 * T is MessageFragment or a subclass, so target exposes every field written below; this class
 * keeps no state of its own, so one instance can serve any number of bind/unbind pairs.
 */
public class MessageFragment$$ViewBinder<T extends com.pv.pvtrades.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts how views are found in source, which is the fragment's root view passed by
   * ButterKnife.bind(this, mBaseView). findRequiredView throws instead of returning null when an
   * id is absent, so a layout missing any of these ids fails the whole bind at that step and
   * leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block finishes with it (cast into a field, given
    // a listener, or both) before the next lookup overwrites it.
    View view;
    // The quoted text only names what is being bound, for the error message raised when the view
    // is missing or the cast fails; changing it does not change behaviour.
    view = finder.findRequiredView(source, R.id.message_recyclerview, "field 'chatList'");
    // castView casts to the declared type of chatList (RecyclerView), so the layout element with
    // this id must be that type or a subclass, and the same holds for every field below.
    target.chatList = finder.castView(view, R.id.message_recyclerview, "field 'chatList'");
    view = finder.findRequiredView(source, R.id.emotion_voice, "field 'emotionVoice'");
    target.emotionVoice = finder.castView(view, R.id.emotion_voice, "field 'emotionVoice'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.voice_text, "field 'voiceText'");
    target.voiceText = finder.castView(view, R.id.voice_text, "field 'voiceText'");
    view = finder.findRequiredView(source, R.id.emotion_button, "field 'emotionButton'");
    target.emotionButton = finder.castView(view, R.id.emotion_button, "field 'emotionButton'");
    // The description names both the field and the click method because this view is used for
    // both: the lookup result is stored in the field and then also receives the listener.
    view = finder.findRequiredView(source, R.id.emotion_add, "field 'emotionAdd' and method 'onViewClicked'");
    target.emotionAdd = finder.castView(view, R.id.emotion_add, "field 'emotionAdd'");
    // DebouncingOnClickListener ignores a click while another click accepted by any such listener
    // is still waiting for its reset, which is posted back to the view's message queue. A rapid
    // double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method calls the same onViewClicked, which tells the views apart
        // by v.getId(); a new clickable id needs its own case there, or its clicks do nothing.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emotion_send, "field 'emotionSend' and method 'onViewClicked'");
    target.emotionSend = finder.castView(view, R.id.emotion_send, "field 'emotionSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.castView(view, R.id.emotion_layout, "field 'emotionLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // top_msg_tv is both stored and clickable; in the fragment its clicks toggle the text between
    // one ellipsized line and full length.
    view = finder.findRequiredView(source, R.id.top_msg_tv, "field 'top_msg_tv' and method 'onViewClicked'");
    target.top_msg_tv = finder.castView(view, R.id.top_msg_tv, "field 'top_msg_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
    target.msg_layout = finder.castView(view, R.id.msg_layout, "field 'msg_layout'");
    view = finder.findRequiredView(source, R.id.mute_tv, "field 'mute_tv'");
    target.mute_tv = finder.castView(view, R.id.mute_tv, "field 'mute_tv'");
    // Clicks on message_kefu_main show or hide message_kefu_layout, the panel holding the four
    // contact groups bound next.
    view = finder.findRequiredView(source, R.id.message_kefu_main, "field 'message_kefu_main' and method 'onViewClicked'");
    target.message_kefu_main = finder.castView(view, R.id.message_kefu_main, "field 'message_kefu_main'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_layout, "field 'message_kefu_layout'");
    target.message_kefu_layout = finder.castView(view, R.id.message_kefu_layout, "field 'message_kefu_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_layout, "field 'message_kefu_zalo_layout'");
    target.message_kefu_zalo_layout = finder.castView(view, R.id.message_kefu_zalo_layout, "field 'message_kefu_zalo_layout'");
    // Each group has three image slots; onViewClicked maps their clicks to indices 0, 1 and 2 of
    // that group's data list.
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img1, "field 'message_kefu_zalo_img1' and method 'onViewClicked'");
    target.message_kefu_zalo_img1 = finder.castView(view, R.id.message_kefu_zalo_img1, "field 'message_kefu_zalo_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img2, "field 'message_kefu_zalo_img2' and method 'onViewClicked'");
    target.message_kefu_zalo_img2 = finder.castView(view, R.id.message_kefu_zalo_img2, "field 'message_kefu_zalo_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_zalo_img3, "field 'message_kefu_zalo_img3' and method 'onViewClicked'");
    target.message_kefu_zalo_img3 = finder.castView(view, R.id.message_kefu_zalo_img3, "field 'message_kefu_zalo_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_layout, "field 'message_kefu_whatsapp_layout'");
    target.message_kefu_whatsapp_layout = finder.castView(view, R.id.message_kefu_whatsapp_layout, "field 'message_kefu_whatsapp_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img1, "field 'message_kefu_whatsapp_img1' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img1 = finder.castView(view, R.id.message_kefu_whatsapp_img1, "field 'message_kefu_whatsapp_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img2, "field 'message_kefu_whatsapp_img2' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img2 = finder.castView(view, R.id.message_kefu_whatsapp_img2, "field 'message_kefu_whatsapp_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_whatsapp_img3, "field 'message_kefu_whatsapp_img3' and method 'onViewClicked'");
    target.message_kefu_whatsapp_img3 = finder.castView(view, R.id.message_kefu_whatsapp_img3, "field 'message_kefu_whatsapp_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_layout, "field 'message_kefu_telegram_layout'");
    target.message_kefu_telegram_layout = finder.castView(view, R.id.message_kefu_telegram_layout, "field 'message_kefu_telegram_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img1, "field 'message_kefu_telegram_img1' and method 'onViewClicked'");
    target.message_kefu_telegram_img1 = finder.castView(view, R.id.message_kefu_telegram_img1, "field 'message_kefu_telegram_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img2, "field 'message_kefu_telegram_img2' and method 'onViewClicked'");
    target.message_kefu_telegram_img2 = finder.castView(view, R.id.message_kefu_telegram_img2, "field 'message_kefu_telegram_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_telegram_img3, "field 'message_kefu_telegram_img3' and method 'onViewClicked'");
    target.message_kefu_telegram_img3 = finder.castView(view, R.id.message_kefu_telegram_img3, "field 'message_kefu_telegram_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_line_layout, "field 'message_kefu_line_layout'");
    target.message_kefu_line_layout = finder.castView(view, R.id.message_kefu_line_layout, "field 'message_kefu_line_layout'");
    view = finder.findRequiredView(source, R.id.message_kefu_line_img1, "field 'message_kefu_line_img1' and method 'onViewClicked'");
    target.message_kefu_line_img1 = finder.castView(view, R.id.message_kefu_line_img1, "field 'message_kefu_line_img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_line_img2, "field 'message_kefu_line_img2' and method 'onViewClicked'");
    target.message_kefu_line_img2 = finder.castView(view, R.id.message_kefu_line_img2, "field 'message_kefu_line_img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.message_kefu_line_img3, "field 'message_kefu_line_img3' and method 'onViewClicked'");
    target.message_kefu_line_img3 = finder.castView(view, R.id.message_kefu_line_img3, "field 'message_kefu_line_img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // message_link_img is made visible only when the fragment has fetched a non-empty link, and
    // its click opens that link.
    view = finder.findRequiredView(source, R.id.message_link_img, "field 'message_link_img' and method 'onViewClicked'");
    target.message_link_img = finder.castView(view, R.id.message_link_img, "field 'message_link_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views only get listeners and no field is written, so the fragment never
    // touches them directly and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_talent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // message_xinshoubikan is the last click-only view; adding a view here also means adding a
    // matching case to the fragment's switch.
    view = finder.findRequiredView(source, R.id.message_xinshoubikan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment keeps no references
   * into the discarded view tree. MessageFragment reaches this through ButterKnife.unbind(this) in
   * onDestroyView; after that, any read of these fields sees null until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.emotionLayout = null;
    target.viewpager = null;
    target.top_msg_tv = null;
    target.msg_layout = null;
    target.mute_tv = null;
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
    target.message_link_img = null;
  }
}
