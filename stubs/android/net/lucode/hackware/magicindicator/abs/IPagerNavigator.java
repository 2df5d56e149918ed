/* Stand-in for MagicIndicator 1.5.0 (net.lucode.hackware.magicindicator, not served): what a MagicIndicator shows and forwards the ViewPager's page events to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
