/*
 * Shows the member's addresses so one can be picked as the fetch address, with the default address
 * first. Addresses load with the stored token in init and again after any return from the address
 * manager, and each response rebuilds the list in showAddressList. Picking a row, or pressing
 * back, returns the address id, name, mobile and detail with result code 26. On back, the first
 * entry (the default) is returned, or an id of "-1" if there are none.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.MemberView.AddressListView;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AddressVo;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;
import cn.cyrivo.ancientart_android.presenter.AddressListPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.AddressAdapter2;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseFetchAddressActivity extends BaseTitleBarActivity implements AddressListView{
    /**
     * Passed to the adapter so it can tell which address was picked before.
     */
    private String choosedAddrId;
    private UserInfoXML userInfo;
    private AddressAdapter2 adapter=null;
    /**
     * Starts as an empty list so handleBack returns "-1" before any response arrives.
     */
    private List<AddressVo> addressVos= new ArrayList<>();
    private AddressVo defaultAddress=null;
    private LinearLayout emptyLayout;
    private ListView addressList;

    public static Bundle createArguments(String choosedAddrId) {
        Bundle arguments = new Bundle();
        arguments.putString("choosedAddrId", choosedAddrId);
        return arguments;
    }

    @Override
    public void initExtras() {
        choosedAddrId = getIntent().getStringExtra("choosedAddrId");

    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }


    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosefetchadd;
    }

    @Override
    public void init() {
        emptyLayout = findView(R.id.am_ll_nodata);
        addressList = findView(R.id.achoosefa_lv_allpreview);
        userInfo=UserInfoXML.getInstance(this);
        ((AddressListPresenter) presenter).loadAddresses(userInfo.getToken());
    }

    @Override
    public void initViews() {
        clicks(findView(R.id.aca_btn_addrmanage))
                .doOnNext(this::trackManageClick)
                .subscribe(this::openAddressManage);
    }

    void trackManageClick(Object event) {
        MobclickAgent.onEvent(this, "CHOOSE_ADDR_2MANAGER");
    }

    void openAddressManage(Object event) {
        // Request code 26; onActivityResult reloads the list whatever comes back.
        ActivityNavigator.startForResult(this, AddressManageActivity.class, AddressManageActivity.buildArguments(1), 26);
    }

    @Override
    public void showAddressList(MemberAddressListResponse response) {
        try{
            // A missing default address is treated as having no addresses at all: the list is
            // emptied, the empty view is shown, and the method returns before a click listener is
            // set.
            if(response.getDefaultAddress()==null){
                if(addressVos!=null){
                    addressVos.clear();
                }
                emptyLayout.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
                return;
            }else {
                emptyLayout.setVisibility(View.GONE);
                addressList.setVisibility(View.VISIBLE);
                defaultAddress = response.getDefaultAddress();
                addressVos = response.getAddressVoList();
                // The default is placed at index 0 of the server's list, so position 0 in the
                // adapter, onAddressSelected and handleBack all mean the default address.
                addressVos.add(0, defaultAddress);
                adapter = new AddressAdapter2(this, addressVos, 0,choosedAddrId);
                addressList.setAdapter(adapter);
            }
        }catch (Exception ex){
        }
        addressList.setOnItemClickListener(this::onAddressSelected);
    }

    /**
     * The position indexes addressVos directly, which holds the same list given to the adapter.
     */
    final void onAddressSelected(AdapterView parent, View view, int position, long id) {
        MobclickAgent.onEvent(this, "CHOOSE_ADDR_LVITEM");
        Intent chooseAddr=new Intent();

        String addressId=String.valueOf(addressVos.get(position).getAddressId());
        String mobile=addressVos.get(position).getMobile();
        String addressee=addressVos.get(position).getAddressee();
        String addressDetail=addressVos.get(position).getAddressDetail();
        chooseAddr.putExtra("addressId",addressId);
        chooseAddr.putExtra("name",addressee);
        chooseAddr.putExtra("mobile", mobile);
        chooseAddr.putExtra("addr",addressDetail);
        setResult(26,chooseAddr);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads without checking the request or result code, so any edits made in the address
        // manager show up.
        super.onActivityResult(requestCode, resultCode, data);
        ((AddressListPresenter) presenter).loadAddresses(userInfo.getToken());
    }
    @Override
    public void onBackPressed() {
        // handleBack already sets the result and calls finish; the super call follows.
        handleBack();
        super.onBackPressed();
    }

    public void handleBack() {
        // A non-empty list returns its first entry, which after a load is the default address.
        if(addressVos.size()!=0) {
            Intent chooseAddr = new Intent();
            String addressId=String.valueOf(addressVos.get(0).getAddressId());
            String mobile=addressVos.get(0).getMobile();
            String addressee=addressVos.get(0).getAddressee();
            String addressDetail=addressVos.get(0).getAddressDetail();
            chooseAddr.putExtra("addressId", addressId);
            chooseAddr.putExtra("name", addressee);
            chooseAddr.putExtra("mobile", mobile);
            chooseAddr.putExtra("addr", addressDetail);
            setResult(26, chooseAddr);
            finish();
        }else {
            Intent chooseAddr = new Intent();
            // "-1" is the only extra sent when no address exists; name, mobile and address detail
            // are not put in the Intent.
            chooseAddr.putExtra("addressId", "-1");
            setResult(26, chooseAddr);
            finish();
        }
    }
}
