/*
 * The single callback updateBanmian2 hands its implementer a url string.
 */
package gooogle.tian.yidiantong.interfaces;

public interface IUpdateBanmian2 {
	void updateBanmian2(String url);
}
