/*
 * Forwards clicks on the fourth date tab to SelectTab.selectFourthTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class FourthTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private FourthTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new FourthTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // The click has no effect unless at least four tab names have been set.
        tab.selectFourthTab(view);
    }
}
