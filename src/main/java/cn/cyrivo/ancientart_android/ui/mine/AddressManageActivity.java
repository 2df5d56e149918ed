/*
 * Lists the user's delivery addresses through an AddressPresenter and lets the user set a default,
 * delete, edit or create one. init sets up the RecyclerView and its adapter, gives the presenter
 * the stored token and requests the list. The presenter answers through showAddressList,
 * showAddressDeleted and showDefaultAddressSet. The adapter's listener forwards row actions to the
 * presenter together with the row position, and that position comes back in the delete and default
 * callbacks so the local list is updated without a reload. Edit and create both open
 * CreateAddressActivity and finish this screen, and inType decides what back does.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AddressVo;
import cn.cyrivo.ancientart_android.model.MemberAddressDeleteResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;
import cn.cyrivo.ancientart_android.presenter.AddressPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.AddressManageRecycleViewAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RecyclerViewItemDecoration;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddressManageActivity extends BaseTitleBarActivity<AddressPresenter> implements MemberView.AddressView {
    private LinearLayout llNoData;
    private TextView btnCreateAddr;
    private RecyclerView rvAddress;
    private AddressManageRecycleViewAdapter adapter;
    private List<AddressVo> addressList;
    private UserInfoXML userInfo;
    /**
     * Read from the launch extras; only the value 1 changes the back behaviour, in handleBack.
     */
    private int inType = 0;

    @Override
    public AddressPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The key must match the literal read in initExtras.
     */
    public static Bundle buildArguments(int inType) {
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        return args;
    }

    public AddressPresenter newPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void initExtras() {
        inType = getIntent().getIntExtra("inType", 0);
    }


    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("地址管理", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addrmanage;
    }

    @Override
    public void init() {
        llNoData = (LinearLayout)findView(R.id.am_ll_nodata);
        rvAddress = (RecyclerView) findView(R.id.am_lv_addrmanage);
        btnCreateAddr = (TextView)findView(R.id.am_btn_createaddr);

        rvAddress.setItemAnimator(new DefaultItemAnimator());
        rvAddress.addItemDecoration(new RecyclerViewItemDecoration(1, 60, getResources().getColor(R.color.gray)));
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before any data has loaded; rows reach it later through
        // setSelectedPosition and setSelectedAddressId.
        adapter = new AddressManageRecycleViewAdapter(this , addressList);
        rvAddress.setAdapter(adapter);

        userInfo = UserInfoXML.getInstance(this);
        // The stored login token is what the presenter receives as its user id.
        presenter.setUserId(userInfo.getToken());
        // The list is requested once, at start-up, and arrives in showAddressList.
        presenter.loadAddressList();
    }

    @Override
    public void initViews() {
        adapter.setListener(new AddressManageRecycleViewAdapter.AddressActionListener() {
            @Override
            public void onDefaultChange(AddressVo address,int position, boolean checked) {
                MobclickAgent.onEvent(AddressManageActivity.this,"ADDR_MANAGE_LVITEM_SETDEFAULT");
                // Stores the row position in the presenter before the request; the request itself
                // names the address by its id, converted to a string.
                presenter.setDefaultAddressId(position);
                presenter.searchAddresses(Long.toString(address.getAddressId()));
            }

            @Override
            public void onEdit(AddressVo address,int position, boolean checked) {
                MobclickAgent.onEvent(AddressManageActivity.this,"ADDR_MANAGE_LVITEM_EDITADDR");
                //跳转到编辑新增地址界面 带人地址信息
                ActivityNavigator.open(AddressManageActivity.this, CreateAddressActivity.class,
                        CreateAddressActivity.buildEditBundle(false,checked, address.getAddressId(),
                                address.getAddressDetail(),address.getAddressee(),address.getMobile()));
                // This screen finishes as soon as the editor opens, so it is no longer in the back
                // stack when the editor closes.
                finish();
            }

            @Override
            public void onDelete(AddressVo address,int position) {
                MobclickAgent.onEvent(AddressManageActivity.this,"ADDR_MANAGE_LVITEM_DELETE");
                // Same pattern as setting the default: the position is kept for
                // showAddressDeleted, and the delete request uses the address id.
                presenter.setAddressId(position);
                presenter.deleteAddress(address.getAddressId());
            }
        });

        // The analytics event runs in doOnNext, so it is recorded before the create screen opens.
        clicks(btnCreateAddr)
                .doOnNext(this::trackCreateNew)
                .subscribe(this::openCreateAddress);
    }

    void trackCreateNew(Object object) {
        MobclickAgent.onEvent(AddressManageActivity.this,"ADDR_MANAGE_CREATE_NEW");
    }

    void openCreateAddress(Object o) {
        // Unlike the edit path, this bundle carries only a single flag, passed as true, and no
        // address fields.
        ActivityNavigator.open(AddressManageActivity.this, CreateAddressActivity.class,
                CreateAddressActivity.buildCreateBundle(true));
        finish();
    }

    @Override
    public void showAddressList(MemberAddressListResponse response) {
        // Whether a default address exists decides emptiness. With no default, the empty state is
        // shown even if the response lists other addresses.
        AddressVo myAddress = response.getDefaultAddress();
        if(myAddress == null){
            llNoData.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }else{
            llNoData.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            addressList = new ArrayList<AddressVo>();
            addressList = response.getAddressVoList();
            // Puts the default address at index 0, which is the row the adapter marks as selected
            // on the next line.
            addressList.add(0,myAddress);

            adapter.setSelectedPosition(addressList,0);
        }
    }

    @Override
    public void showAddressDeleted(MemberAddressDeleteResponse response,int position) {
        long defaultId = response.getNextDefaultAddressId();

        // Removes the row at the position the presenter reported, then marks whichever entry has
        // the server's next default id as selected.
        addressList.remove(position);
        adapter.setSelectedAddressId(addressList,defaultId);
        // After the last address is deleted, the list is swapped for the empty-state layout.
        if(addressList.size() == 0){
            llNoData.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDefaultAddressSet(MemberAddressSetDefaultResponse response,int position) {
        // Marks the row at the reported position as the default without reloading the list.
        adapter.setSelectedPosition(addressList,position);
    }

    @Override
    public void showError(ApiException exception) {
        // An error whose message equals the invalid-token text shows the forced-logout toast,
        // opens login and closes this screen; every other error goes to the base handling.
        if("token失效".equals(exception.message)){
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.open(this, LoginActivity.class);
            finish();
        }else{
            super.showError(exception);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void handleBack() {
        // When opened with inType 1, back returns result code 26 with an empty Intent instead of
        // using the normal back behaviour.
        if(inType == 1){
            Intent intent = new Intent();
            setResult(26, intent);
            finish();
        }else{
            super.onBackPressed();
        }
    }
}
