/*
 * Forwards clicks on the second date tab to SelectTab.selectSecondTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private SecondTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new SecondTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // The click has no effect unless at least two tab names have been set.
        tab.selectSecondTab(view);
    }
}
