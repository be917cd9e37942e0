package gooogle.tian.yidiantong.bean;

public class Comment {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
