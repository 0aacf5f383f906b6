/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator).
 * Why: no registry serves it (it was published on JitPack only). Written from the app's callers
 * (utils/MagicIndicatorUtils).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The strip's selection mark (implemented by a View, drawn behind the titles); it gets the
 * pager's page events.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
