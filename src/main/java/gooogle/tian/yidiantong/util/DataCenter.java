/*
 * One shared instance holds one listener per slot. Each register or set call replaces the previous
 * listener, and an update sent while a slot is empty is dropped.
 */
package gooogle.tian.yidiantong.util;

import gooogle.tian.yidiantong.interfaces.IMainUpdate;
import gooogle.tian.yidiantong.interfaces.IUpdateBanmian1;
import gooogle.tian.yidiantong.interfaces.IUpdateBanmian2;

/**
 * Hands updates between the screens: the bottom bar's visibility to the main screen, and the
 * chosen paper page to the page image fragments.
 */
public class DataCenter {
	private static final DataCenter instance = new DataCenter();

	private IMainUpdate mainUpdate;
	private IUpdateBanmian1 banmian1;
	private IUpdateBanmian2 banmian2;

	/**
	 * The instance is created eagerly in the static field, so every caller gets the same one.
	 */
	public static DataCenter getInstace() {
		return instance;
	}

	public void setMainUpdate(IMainUpdate mainUpdate) {
		this.mainUpdate = mainUpdate;
	}

	public void updateMainUpdate(boolean visable) {
		if (mainUpdate != null) {
			mainUpdate.mainUpdate(visable);
		}
	}

	public void registerBanmian1(IUpdateBanmian1 banmian1) {
		this.banmian1 = banmian1;
	}

	public void registerBanmian2(IUpdateBanmian2 banmian2) {
		this.banmian2 = banmian2;
	}

	/**
	 * url is passed through unchanged; the paper screen sends the chosen page's image url here.
	 */
	public void updateBanmian1(String url) {
		if (banmian1 != null) {
			banmian1.updateBanmian1(url);
		}
	}

	public void updateBanmian2(String url) {
		if (banmian2 != null) {
			banmian2.updateBanmian2(url);
		}
	}
}
