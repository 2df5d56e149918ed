/*
 * Shows the GMS profile form, and opens GMSFillProfession whenever the profession field is
 * clicked.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import com.evlador.library.util.ActivityNavigator;

public class GMSFillUserInfoActivity extends BaseActivity {

    private EditText professionEdit;
    /**
     * get the resource layout id
     *
     * @return R.layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_userinfo_gms;
    }


    @Override
    public void init() {
        professionEdit = (EditText) findViewById(R.id.ed_profession);
    }

    @Override
    public void initViews() {
        // The profession field acts as a button: each click starts a new GMSFillProfession.
        clicks(professionEdit).subscribe(this::navigateToProfession);

    }

    private void navigateToProfession(Object o) {
        ActivityNavigator.startActivity(this, GMSFillProfession.class);
    }
}
