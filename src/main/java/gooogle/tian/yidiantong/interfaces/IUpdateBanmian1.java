/*
 * The single callback updateBanmian1 hands its implementer a url string.
 */
package gooogle.tian.yidiantong.interfaces;

public interface IUpdateBanmian1 {
	void updateBanmian1(String url);
}
