/*
 * Plain data holder for a courseware's details. Gson fills it in CoursewareModal, and
 * CoursewareResource extends it for local caching. Gson matches JSON keys to these field names, so
 * a renamed field stops receiving its value. Boxed fields stay null when their key is absent,
 * while primitive fields fall back to 0 or false.
 */
package com.wellero.modal;

/**
 * 课件详情
 */
public class Courseware {
	/**
	 * Boxed, so it can be null; CoursewareResourceModal checks for that before comparing.
	 */
	private Integer cwid;
	private String title;
	/** 1 PDF，2 单分屏，3 三分屏 */
	private int type;
	private String domain;
	private String tchname;
	/** 学时 */
	private String addtime;
	/** 学分 */
	private String point;
	private String imgurl;
	private String desc;
	private String catnames;
	private Boolean supportmobile;
	private Boolean supportcache;
	/**
	 * Null when the key is absent, so unboxing it directly would throw;
	 * CoursewareResource.isCollected guards against this with Boolean.TRUE.equals.
	 */
	private Boolean collected;
	/** 点赞数 */
	private int enjoycount;
	private boolean isenjoy;

	public Integer getCwid() {
		return cwid;
	}

	public void setCwid(Integer cwid) {
		this.cwid = cwid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getTchname() {
		return tchname;
	}

	public void setTchname(String tchname) {
		this.tchname = tchname;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCatnames() {
		return catnames;
	}

	public void setCatnames(String catnames) {
		this.catnames = catnames;
	}

	public Boolean getSupportmobile() {
		return supportmobile;
	}

	public void setSupportmobile(Boolean supportmobile) {
		this.supportmobile = supportmobile;
	}

	public Boolean getSupportcache() {
		return supportcache;
	}

	public Boolean getCollected() {
		return collected;
	}

	/**
	 * Takes a primitive and autoboxes it, so once this setter runs the field is no longer null.
	 */
	public void setCollected(boolean collected) {
		this.collected = collected;
	}

	public int getEnjoycount() {
		return enjoycount;
	}

	public void setEnjoycount(int enjoycount) {
		this.enjoycount = enjoycount;
	}

	public boolean isIsenjoy() {
		return isenjoy;
	}

	public void setIsenjoy(boolean isenjoy) {
		this.isenjoy = isenjoy;
	}
}
