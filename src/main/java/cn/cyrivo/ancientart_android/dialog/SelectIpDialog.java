/*
 * Lets the user pick the API base URL from a preset list or type one in. initContentViews fills a
 * ListView with the presets and wires both the row clicks and the OK button to applyUrl. applyUrl
 * receives either the tapped row or the EditText as a TextView and reads its text. Tapping a row
 * applies it at once, while the OK button applies whatever has been typed.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import com.evlador.library.util.ToastUtil;

public class SelectIpDialog extends BaseAnimDialog {

    /**
     * The order here is the row order in the list, and getItemId returns the array index.
     */
    private String[] presetUrls = new String[]{
            "http://www.server.example/app/",
            "http://192.168.1.192:7777/app/",
            "http://192.168.1.192:8080/app/",
            "http://192.168.1.13:8080/",
            "http://192.168.1.10:8082/",
    };

    public static SelectIpDialog create(Context context) {
        SelectIpDialog dialog = new SelectIpDialog(context);
        dialog.show();
        return dialog;
    }

    protected SelectIpDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_ip, null);
    }

    @Override
    protected void initContentViews(View view) {
        ListView lvIp = (ListView) view.findViewById(R.id.lvIp);
        EditText etIp = (EditText) view.findViewById(R.id.edtIp);
        Button btnOk = (Button) view.findViewById(R.id.btnIp);

        lvIp.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return presetUrls.length;
            }

            @Override
            public Object getItem(int position) {
                return presetUrls[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // Inflates a fresh item_simple row on every call and casts its root to TextView, so
            // that layout's root has to be a TextView. The row click handler relies on the same
            // cast.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_simple, null);

                TextView tvText = (TextView) item;
                tvText.setText(presetUrls[position]);
                return item;
            }
        });

        lvIp.setOnItemClickListener(this::onItemClick);

        // A lambda is used so the EditText can be passed along with the clicked button.
        btnOk.setOnClickListener(v -> onConfirmClick(etIp, v));
    }

    final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The clicked row view is the TextView built in getView, so its text is the preset URL at
        // that position.
        applyUrl((TextView) view);
    }

    final void onConfirmClick(EditText editText, final View v) {
        applyUrl(editText);
    }

    /**
     * Dismisses first, so the dialog closes even when input is rejected. Only an empty string is
     * rejected; any other text rebuilds the API client with that URL and is stored as the
     * "user_url" login preference, which LaunchActivity reads back on the next start.
     */
    private void applyUrl(TextView tv) {
        dismiss();

        String url = tv.getText().toString();

        if (url.isEmpty()) {
            ToastUtil.showShort(context, "输入ip为空");
            return;
        }

        ApiClient.resetService(url);
        AppHelper.saveLoginUrl(context, url);

        ToastUtil.showShort(url);
    }
}
