/*
 * Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator is not served here): one tab of a
 * CommonNavigator, told when it is selected and how far it is entered or left while the pager
 * scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (still selected) to 1 (left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not selected) to 1 (entered). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
