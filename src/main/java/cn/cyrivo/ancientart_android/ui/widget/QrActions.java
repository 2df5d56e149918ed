package cn.cyrivo.ancientart_android.ui.widget;

/**
 * Actions on QR codes found in pictures.
 */
public class QrActions {

    /**
     * Told the address of a picture the user picked (a long press on a web image), to look for a
     * QR code in it.
     */
    public interface OnQrActionListener {
        void onQrImageSelected(String url);
    }
}
