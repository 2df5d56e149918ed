/*
 * A flash-sale screen that lists items in a RecyclerView and shows category tags in a
 * TagFlowLayout. Two linear layouts swap visibility to move between the main panel and a second
 * panel. The list data is built locally in addBeautyItems before the adapter is created.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.seckillmodel.SeckillBeautyResponse;
import cn.cyrivo.ancientart_android.ui.adapter.SecKillAdapter;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends AppCompatActivity{
    /**
     * Labels for the tag flow layout, one tag per entry in this order; one entry has a trailing
     * space that shows in its label.
     */
    private String[] tags = {"玉器","古典家具","紫砂壶 ","茶叶","瓷器","文玩手串","珠宝","1999元-2999元"};
    private LinearLayout backLayout,tomLayout,mainLayout,sedLayout;
    private  TagFlowLayout mFlowLayout;
    private RecyclerView recyclerView;
    private List<SeckillBeautyResponse> mItems = new ArrayList<>();
    private SecKillAdapter secKillAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);
        // Only API 19 and above take this branch, e.g. SDK_INT 19 passes and 18 does not, and
        // FLAG_TRANSLUCENT_STATUS first appears in API 19.
        if (Build.VERSION.SDK_INT > 18) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initViews();

    }


    public void initViews(){
        recyclerView = (RecyclerView)findViewById(R.id.rl_seckill);
        backLayout = (LinearLayout)findViewById(R.id.ly_back);
        tomLayout = (LinearLayout) findViewById(R.id.ly_tom);
        mainLayout = (LinearLayout) findViewById(R.id.ly_main);
        sedLayout =(LinearLayout) findViewById(R.id.ly_second);
        // The items are added before the adapter is built, so the adapter sees three rows from the
        // start.
        addBeautyItems();

        secKillAdapter = new SecKillAdapter(this,mItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(secKillAdapter);
        // The list is already full when the adapter is attached, so this refresh changes nothing
        // visible.
        secKillAdapter.notifyDataSetChanged();



        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        mFlowLayout.setAdapter(new TagAdapter<String>(tags){
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag view is inflated with the flow layout as parent for its layout params,
                // but with attachToRoot false, because the TagAdapter adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tv,mFlowLayout,false);
                tv.setText(s);
                return tv;
            }
            @Override
            public boolean setSelected(int position, String s) {
                // A tag starts selected only when its text equals this literal exactly.
                return s.equals("Android");
            }
        });
        // INVISIBLE keeps the hidden panel's space in the layout, whereas GONE would release it;
        // the tom and back layouts swap which panel is shown.
        tomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.INVISIBLE);
                sedLayout.setVisibility(View.VISIBLE);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.VISIBLE);
                sedLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * One item instance is added three times, so all three rows share one object and a change to
     * any field shows in every row.
     */
    private void addBeautyItems() {

        SeckillBeautyResponse item1 = new SeckillBeautyResponse();
        item1.tvBeautyIntro = "108颗11咪圆珠，颗颗圆润饱满。\n川高贵绝美深蓝色青金石三颗";
        item1.tvSeckillMaterial = "天然宝山南红玛瑙";
        item1.tvSeckillCategory = "手串／项链";
        item1.tvDisuntPrice = "2999元";
        item1.tvOrianlPrice = "5000元";

        mItems.add(item1);
        mItems.add(item1);
        mItems.add(item1);

    }
}
