package gooogle.tian.yidiantong.bean;

import java.util.List;

/**
 * Holds one section of the contents from PaperModel.getMulu: its verorder, its name, and its
 * PaperItem entries in JSON order.
 */
public class Paper {
	private String verorder;
	private String name;
	private List<PaperItem> items;

	public String getVerorder() {
		return verorder;
	}

	public void setVerorder(String verorder) {
		this.verorder = verorder;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<PaperItem> getItems() {
		return items;
	}

	public void setItems(List<PaperItem> items) {
		this.items = items;
	}

}
