/* Stand-in for MagicIndicator 1.5.0 (net.lucode.hackware.magicindicator, not served): where one title sits in the navigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;

    public float center() {
        return (mLeft + mRight) / 2f;
    }
}
