/*
 * Forwards clicks on the first date tab to SelectTab.selectFirstTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private FirstTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new FirstTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // The click has no effect until at least one tab name has been set.
        tab.selectFirstTab(view);
    }
}
