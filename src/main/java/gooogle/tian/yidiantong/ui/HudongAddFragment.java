/*
 * Composes a new interaction post from the text in hdText and the images in imgs, held as file
 * URIs and shown by CPAdapter. The photo button opens a chooser dialog for the gallery (request 1)
 * or the camera (request 2). Both results reach onActivityResult, which copies or keeps the image
 * in the cache directory and appends it to imgs. send uploads the text, location, session and
 * every image. On OK it clears the form and has the parent HuDongFragment reload.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.*;
import android.widget.*;

import gooogle.tian.yidiantong.LocationApplication;
import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.CPAdapter;
import gooogle.tian.yidiantong.util.LoginUtils;
import gooogle.tian.yidiantong.util.Urls;

import java.io.*;
import java.util.*;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.*;

import org.json.JSONException;
import org.json.JSONObject;

/** A new post; MainActivity.onActivityResult hands it the gallery's and camera's results. */
public class HudongAddFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * One shared instance, created lazily by getInstance. HuDongFragment adds and removes this
	 * same object, so imgs outlives each view.
	 */
	private static HudongAddFragment instance;

	private final List<String> imgs = new ArrayList<String>();
	private CPAdapter adapter;
	private EditText et;
	private Dialog chooser;
	/**
	 * The image file for the current pick or capture. It is set before the camera starts, so
	 * onActivityResult knows where the camera wrote.
	 */
	private File photo;

	public static HudongAddFragment getInstance() {
		if (instance == null) {
			instance = new HudongAddFragment();
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hudong_add, container, false);
		et = (EditText) view.findViewById(R.id.hdText);
		adapter = new CPAdapter(mActivity, imgs);
		((GridView) view.findViewById(R.id.hdImgs)).setAdapter(adapter);
		for (int id : new int[] { R.id.hdSend, R.id.hdPhoto }) {
			view.findViewById(id).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hdSend:
			send();
			break;
		case R.id.hdPhoto:
			chooser = new Dialog(mActivity);
			chooser.setContentView(com.torvevan.photo.R.layout.view_popup_button);
			for (int id : new int[] { com.torvevan.photo.R.id.btnPhoto, com.torvevan.photo.R.id.btnCapture, com.torvevan.photo.R.id.btnCanel }) {
				chooser.findViewById(id).setOnClickListener(this);
			}
			chooser.show();
			break;
		case com.torvevan.photo.R.id.btnPhoto:
			// Started through mActivity with request code 1, so the activity receives the result
			// and must forward it here.
			mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
			chooser.dismiss();
			break;
		case com.torvevan.photo.R.id.btnCapture:
			// A timestamp name gives each capture its own cache file. The FileProvider URI with
			// write permission lets the camera app write into it.
			photo = new File(mActivity.getCacheDir(), System.currentTimeMillis() + ".jpg");
			Uri uri = FileProvider.getUriForFile(mActivity, "gooogle.tian.yidiantong.photo", photo);
			mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
					.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 2);
		// btnCapture has no break and falls into this branch, so the chooser closes after the
		// camera starts, just as it does for btnCanel.
		default:
			chooser.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or capture adds nothing to imgs.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		try {
			if (requestCode == 1) {
				// Gallery picks are copied into the cache so the upload can read a plain File. The
				// copy is named .png whatever its source format.
				photo = new File(mActivity.getCacheDir(), System.currentTimeMillis() + ".png");
				InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(photo);
				byte[] buf = new byte[8192];
				// Copies in chunks of at most 8192 bytes and stops once read returns 0 or -1.
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				in.close();
				out.close();
			}
			imgs.add("file://" + photo);
			adapter.notifyDataSetChanged();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void send() {
		String content = et.getText().toString().trim();
		// Text is required even when images are picked, so images alone are never sent.
		if (content.isEmpty()) {
			Toast.makeText(mActivity, "请输入内容~", Toast.LENGTH_SHORT).show();
			return;
		}
		LocationApplication app = (LocationApplication) mActivity.getApplication();
		AjaxParams params = new AjaxParams();
		params.put("content", content);
		// The coordinates are whatever LocationApplication currently holds, converted with
		// String.valueOf.
		params.put("latitude", String.valueOf(app.getLat()));
		params.put("longitude", String.valueOf(app.getLongt()));
		params.put(Urls.Session, LoginUtils.getSession(mActivity));
		try {
			for (int i = 0; i < imgs.size(); i++) {
				params.put("img" + i, new File(imgs.get(i).substring(7)));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		new FinalHttp().post(Urls.HuDong_add, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				try {
					// Only an OK status clears the form. Otherwise the text and images stay for
					// another try.
					if (new JSONObject(t).optString("status").equals("OK")) {
						imgs.clear();
						// The parent's getData then removes this fragment and reloads the feed,
						// which requires this fragment to be a child of HuDongFragment.
						et.setText("");
						((HuDongFragment) getParentFragment()).getData();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
