package gooogle.tian.yidiantong.bean;

public class Papernews {
	private String verorder;

	public String getVerorder() {
		return verorder;
	}

	public void setVerorder(String verorder) {
		this.verorder = verorder;
	}

}
