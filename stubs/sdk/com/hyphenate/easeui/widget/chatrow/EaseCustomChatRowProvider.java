/*
 * Stand-in for EaseUI 3.x (com.hyphenate.easeui), the Easemob chat UI source module. It is served
 * by no registry (the Maven ease-im-kit has a different API), and it sits on the Easemob SDK, which
 * has its own stand-in here; this one shows the in-process conversations of that stand-in.
 */
package com.hyphenate.easeui.widget.chatrow;

/**
 * Supplies custom message rows to the chat screen. The app only names the type (it supplies none).
 */
public interface EaseCustomChatRowProvider {
}
