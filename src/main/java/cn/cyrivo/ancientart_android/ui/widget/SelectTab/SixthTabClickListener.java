/*
 * Forwards clicks on the sixth date tab to SelectTab.selectSixthTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.view.View;

final class SixthTabClickListener implements View.OnClickListener
{
    private final SelectTab tab;

    private SixthTabClickListener(SelectTab tab)
    {
        this.tab = tab;
    }

    public static View.OnClickListener of(final SelectTab tab)
    {
        return new SixthTabClickListener(tab);
    }

    @Override
    public void onClick(final View view)
    {
        // This reports the fixed text "更多" and has an effect only when at least six names are set.
        tab.selectSixthTab(view);
    }
}
