package gooogle.tian.yidiantong.bean;

import java.util.List;

/**
 * Holds one interaction post as HudongModel reads it. HuDongFragment sends the id with every
 * action and uses it to find the row again when the answer arrives. ctime is the only numeric
 * field. comnum and zannum stay strings exactly as received. imgs holds the image URLs in order,
 * and showImage picks one by index.
 */
public class Hudong {
	private String id;
	private String author;
	private String desc;
	private String loc;
	private long ctime;
	private String comnum;
	private String zannum;
	private List<String> imgs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public String getComnum() {
		return comnum;
	}

	public void setComnum(String comnum) {
		this.comnum = comnum;
	}

	public String getZannum() {
		return zannum;
	}

	public void setZannum(String zannum) {
		this.zannum = zannum;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

}
