/*
 * Forwards clicks on the fifth date tab to SelectTab.selectFifthTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class FifthTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private FifthTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new FifthTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // The click has no effect unless at least five tab names have been set.
        tab.selectFifthTab(view);
    }
}
