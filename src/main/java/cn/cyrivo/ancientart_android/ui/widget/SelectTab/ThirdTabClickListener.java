/*
 * Forwards clicks on the third date tab to SelectTab.selectThirdTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private ThirdTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new ThirdTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // The click has no effect unless at least three tab names have been set.
        tab.selectThirdTab(view);
    }
}
