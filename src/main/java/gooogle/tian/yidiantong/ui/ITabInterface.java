/*
 * Callback through which YichangFragment passes the location name picked in its popup grid to
 * whoever owns the tab titles.
 */
package gooogle.tian.yidiantong.ui;

/**
 * Retitles the location tab after a new location is chosen.
 */
public interface ITabInterface {
	void updateTab(String loc);
}
