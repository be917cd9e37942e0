/*
 * Callback that ZhuantiBaseFragment implements and hands to its ZhuantlistFragment through
 * setUpdate; ztback removes that fragment and shows the topic list again.
 */
package gooogle.tian.yidiantong.ui;

public interface IZtUpdate {
	void ztback();
}
