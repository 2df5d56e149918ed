package cn.cyrivo.ancientart_android.ui.widget.slidedetails;

/**
 * A screen holding a SlideDetailsLayout, asked to open or close its details.
 */
public interface SlideDetailsListener {
    void openSlideDetails(boolean smooth);

    void closeSlideDetails(boolean smooth);
}
