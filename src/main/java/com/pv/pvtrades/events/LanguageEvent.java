package com.pv.pvtrades.events;

/**
 * EventBus event posted by LanguageChoiceActivity after a new app language has been saved.
 */
public class LanguageEvent {
}
