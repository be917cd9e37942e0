/*
 * Builds an AlertDialog from the progress_dialog layout and puts the given message in its
 * tv_loading text. The dialog is returned without being shown, so the caller must call show() and
 * later dismiss it.
 */
package gooogle.tian.library.simpledialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A light loading dialog: a spinner with a message.
 */
public class LightProgressDialog {

	public static AlertDialog create(Context context, String message) {
		View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
		((TextView) view.findViewById(R.id.tv_loading)).setText(message);
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setView(view);
		return dialog;
	}
}
