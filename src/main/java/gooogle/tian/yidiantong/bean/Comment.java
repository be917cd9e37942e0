package gooogle.tian.yidiantong.bean;

/**
 * Holds a comment's author name and content, as read by CommentModel.
 */
public class Comment {
	private String content;
	private String name;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
