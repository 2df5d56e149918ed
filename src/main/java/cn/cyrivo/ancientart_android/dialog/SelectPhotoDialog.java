/*
 * Offers a choice between taking a photo with the camera and picking one from photos, and reports
 * the choice through PhotoSelectListener as a PhotoSource value. The static show method sets the
 * listener before showing. The camera and photo buttons notify the listener and then dismiss,
 * while cancel dismisses without notifying.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;

/**
 * 选取图片的框
 */
public class SelectPhotoDialog extends BaseAnimDialog {
	private PhotoSelectListener listener;

	/**
	 * A null listener is allowed; the camera and photo buttons then only dismiss.
	 */
	public static SelectPhotoDialog show(final Context context, final PhotoSelectListener listener) {
		SelectPhotoDialog dialog = new SelectPhotoDialog(context);
		dialog.listener = listener;
		dialog.show();
		
		return dialog;
	}

	protected SelectPhotoDialog(final Context context) {
		super(context);
	}

	@Override
	protected View createContentView(final LayoutInflater inflater) {
		return inflater.inflate(R.layout.dialog_select_photo, null);
	}

	@Override
	protected void initContentViews(final View v) {
		final Button btnCamera = (Button) v.findViewById(R.id.pw_btn_camera);
		final Button btnFromPhoto = (Button) v.findViewById(R.id.pw_btn_photo);
		final Button btnCancle = (Button) v.findViewById(R.id.pw_btn_cancle);

		btnCancle.setOnClickListener(this::onCancelClick);
		btnCamera.setOnClickListener(this::onCameraClick);
		btnFromPhoto.setOnClickListener(this::onPhotoClick);
	}

	final void onCancelClick(final View v) {
		dismiss();
	}

	/**
	 * The listener is called while the dialog is still showing, and dismissal follows it.
	 */
	final void onCameraClick(final View v) {
		if (listener != null) {
			listener.onPhotoSelected(PhotoSource.CAMERA);
		}
		dismiss();
	}

	final void onPhotoClick(final View v) {
		if (listener != null) {
			listener.onPhotoSelected(PhotoSource.PHOTO);
		}
		dismiss();
	}

	public enum PhotoSource {CAMERA, PHOTO}

	public interface PhotoSelectListener {
		void onPhotoSelected(PhotoSource source);
	}
}
