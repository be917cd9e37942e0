/*
 * bmselect passes neither the page nor its position to the listener.
 */
package gooogle.tian.yidiantong.interfaces;

/**
 * Told when the paper page image is tapped.
 */
public interface IBanmianListener {
	void bmselect();
}
