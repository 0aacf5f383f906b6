package com.pv.pvtrades.factory;

/**
 * An entry of the video feeds' item lists. The feeds and their presenters only declare a list of
 * these and never fill it, so it carries no data.
 */
public class VideoItem {
}
