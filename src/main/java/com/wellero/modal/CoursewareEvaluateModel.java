/*
 * Plain data holder for one comment on a courseware: its text, id and time, the commenter's id and
 * name, and the commenter's image. The time is kept as a string, just as it was set, with no
 * parsing.
 */
package com.wellero.modal;

/**
 * 课件评论
 */
public class CoursewareEvaluateModel {
	private String CMT_CONTENT;
	private int CMT_ID;
	private String CMT_TIME;
	private int CMT_USRID;
	private String CMT_USRNAME;
	/** 评论人头像 */
	private String img;

	public String getCMT_CONTENT() {
		return CMT_CONTENT;
	}

	public void setCMT_CONTENT(String CMT_CONTENT) {
		this.CMT_CONTENT = CMT_CONTENT;
	}

	public void setCMT_ID(int CMT_ID) {
		this.CMT_ID = CMT_ID;
	}

	public String getCMT_TIME() {
		return CMT_TIME;
	}

	public void setCMT_TIME(String CMT_TIME) {
		this.CMT_TIME = CMT_TIME;
	}

	public void setCMT_USRID(int CMT_USRID) {
		this.CMT_USRID = CMT_USRID;
	}

	public String getCMT_USRNAME() {
		return CMT_USRNAME;
	}

	public void setCMT_USRNAME(String CMT_USRNAME) {
		this.CMT_USRNAME = CMT_USRNAME;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
