package gooogle.tian.yidiantong.bean;

/**
 * Holds one service entry: name is the caption, url is the page FuwuFragment opens on a tap, and
 * icon is the image URL.
 */
public class FuwuItem {
	private String name;
	private String url;
	private String icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
