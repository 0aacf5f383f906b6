/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator).
 * Why: no registry serves it (it was published on JitPack only). Written from the app's callers
 * (utils/MagicIndicatorUtils).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the strip (implemented by a View), told when its page is selected or left.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
