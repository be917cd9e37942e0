/*
 * Plain stand-in for Umeng's update service (it can't be had here).
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
