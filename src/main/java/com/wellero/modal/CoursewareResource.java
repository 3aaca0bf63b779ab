package com.wellero.modal;

/**
 * 缓存到本地（FinalDb）的课件
 */
public class CoursewareResource {
	private int id;
	private int userid;
	private String uuid;
	private long totalsize;
	private long currentsize;
	private Integer cwid;
	private String title;
	private int type;
	private String domain;
	private String tchname;
	private String addtime;
	private String point;
	private String imgurl;
	private String desc;
	private String catnames;
	private Boolean supportmobile;
	private int enjoycount;
	private boolean isenjoy;
	private boolean collected;

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setTotalsize(long totalsize) {
		this.totalsize = totalsize;
	}

	public void setCurrentsize(long currentsize) {
		this.currentsize = currentsize;
	}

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

	public int getEnjoycount() {
		return enjoycount;
	}

	public boolean isIsenjoy() {
		return isenjoy;
	}

	public boolean isCollected() {
		return collected;
	}
}
