package gooogle.tian.yidiantong.bean;

/**
 * Holds one page from PaperModel.getList: its verorder and the URL of its page image.
 */
public class Papernews {
	private String verorder;
	private String img;

	public String getVerorder() {
		return verorder;
	}

	public void setVerorder(String verorder) {
		this.verorder = verorder;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

}
