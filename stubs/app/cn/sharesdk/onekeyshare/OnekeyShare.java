/*
 * Plain stand-in for ShareSDK's OnekeyShare (a social sharing service that can't be had here): it
 * hands the title, text and url on to Android's share chooser.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title, text, url;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	/** The url is added to the text unless the text holds it already. */
	public void show(Context context) {
		// Unlike OnekeyShare's own share panel, this goes straight to Android's chooser, and the
		// site values are dropped.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, (text + "").contains(url + "") ? text : text + " " + url);
		context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
