/*
 * Receives the selected date tab's name from SelectTab.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

public interface DateSelectListener
{
    void onDateSelected(String name);
}
