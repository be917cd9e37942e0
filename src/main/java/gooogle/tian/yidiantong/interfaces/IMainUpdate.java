/*
 * Passing true as visable asks for the bar to be shown, and false asks for it to be hidden.
 */
package gooogle.tian.yidiantong.interfaces;

/**
 * Shows or hides the main screen's bottom bar.
 */
public interface IMainUpdate {
	void mainUpdate(boolean visable);
}
