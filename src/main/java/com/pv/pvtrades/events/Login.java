package com.pv.pvtrades.events;

/**
 * EventBus event posted by LoginActivity after a successful login, so the video and message tabs
 * reload for the new member.
 */
public class Login {
}
