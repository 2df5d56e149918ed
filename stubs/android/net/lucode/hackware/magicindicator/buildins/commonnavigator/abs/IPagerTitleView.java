/* Stand-in for MagicIndicator 1.5.0 (net.lucode.hackware.magicindicator, not served): one tab title; told when its page is selected, or entered/left while the pager scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
