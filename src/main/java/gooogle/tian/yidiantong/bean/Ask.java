package gooogle.tian.yidiantong.bean;

/**
 * Holds one ask as AskModel reads it. Every field is a String copied from the JSON key of the same
 * name, and a missing key becomes an empty string.
 */
public class Ask {
	private String title;
	private String answer;
	private String type;
	private String watched;
	private String fortime;
	private String rname;
	private String reply;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWatched() {
		return watched;
	}

	public void setWatched(String watched) {
		this.watched = watched;
	}

	public String getFortime() {
		return fortime;
	}

	public void setFortime(String fortime) {
		this.fortime = fortime;
	}

	public String getRname() {
		return rname;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	/**
	 * Despite the is prefix, this returns the reply string as stored, not a boolean.
	 */
	public String isReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

}
