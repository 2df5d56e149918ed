/*
 * Shows a single-choice list whose title and entries depend on the integer "type" extra, and hands
 * the chosen entry back to the caller. init reads the extra and fills items, and initViews wires
 * the taps. A row tap stores its text in profession and then goes through onBackPressed.
 * onBackPressed packs profession and type into a result with code 15 before finishing. A type
 * outside 1 to 4 leaves the list empty and keeps the layout's default title.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import cn.cyrivo.ancientart_android.ui.adapter.ProfessionAdapter;

import com.evlador.library.util.StatusBarConfig;

import java.util.ArrayList;
import java.util.List;

public class GMSProfessionSelectActivity extends BaseActivity{
    private TextView backView;
    private TextView titleView;
    private ListView listView;

    int type;           //1行业 2职业 3个人财富 4年收入

    private ProfessionAdapter adapter;
    /**
     * Backing list handed to the adapter; the click handler reads the tapped entry from it by
     * position, so it has to hold exactly what the adapter shows.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Last chosen entry; it stays null until a row is tapped, so a plain back press returns null
     * under "profession".
     */
    String profession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate because window features have to be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTranslucentStatus(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession_select;
    }

    @Override
    public void init() {
        listView = findView(R.id.lv_profession);
        titleView = findView(R.id.tv_title);
        backView = findView(R.id.tv_back);

        // A missing extra gives 0, which matches no branch below, so the list stays empty.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleView.setText("行业");

            items.clear();
            items.add("IT/互联网/通信");
            items.add("学生");
            items.add("文化/艺术");
            items.add("影视/娱乐");
            items.add("金融");
            items.add("医药/健康");
            items.add("工业/制造业");
            items.add("媒体/公关");
            items.add("零售");
            items.add("教育/科研");
            items.add("其他");
        } else if (type == 2) {
            titleView.setText("职业");

            items.add("设计");
            items.add("高管");
            items.add("创始人");
            items.add("职业经理人");
            items.add("咨询顾问");
            items.add("市场");
            items.add("产品");
            items.add("客服");
            items.add("销售");
            items.add("商务");
            items.add("公关");
            items.add("人事");
            items.add("行政");
            items.add("财务");
            items.add("法务");
            items.add("工程师");
            items.add("运营");
            items.add("编辑");
            items.add("分析师");
            items.add("翻译");
            items.add("科研人员");
            items.add("其他");
        } else if (type == 3) {
            titleView.setText("个人财富");

            items.add("10w以下");
            items.add("10w-20w");
            items.add("20w-50w");
            items.add("50w-100w");
            items.add("100w-300w");
            items.add("300w-1000w");
            items.add("1000w以上");
        } else if (type == 4) {
            titleView.setText("年收入");

            items.add("10w以下");
            items.add("10w-20w");
            items.add("20w-50w");
            items.add("50w-100w");
            items.add("100w-300w");
            items.add("300w-1000w");
            items.add("1000w以上");
        }

        // The adapter is built after items is filled; notifyDataSetChanged then makes the list
        // draw the entries for the chosen type.
        adapter = new ProfessionAdapter(GMSProfessionSelectActivity.this, items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Marks the tapped row and invalidates the list so the highlight is redrawn, even
                // though the screen closes right after.
                adapter.setSelectedPosition(i);
                adapter.notifyDataSetInvalidated();

                // The trimmed text of the tapped entry becomes the value returned to the caller.
                profession = items.get(i).toString().trim();
                // Goes through onBackPressed rather than finish so the result intent with
                // profession and type is set before closing.
                onBackPressed();
            }
        });
        clicks(backView).subscribe(this::onBackClick);
    }

    private void onBackClick(Object event) {
        // Finishes directly without passing through onBackPressed, so no result 15 is set from
        // this path.
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("profession", profession);
        intent.putExtra("type", type);
        // Must come before super.onBackPressed, which finishes the activity; a result set after
        // that point would not reach the caller.
        setResult(15, intent);

        super.onBackPressed();
    }

}
