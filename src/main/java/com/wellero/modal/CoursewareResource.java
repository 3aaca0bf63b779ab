/*
 * Extends Courseware with the cache owner, a uuid, and total and current sizes, for storage
 * through FinalDb.
 */
package com.wellero.modal;

/**
 * 缓存到本地（FinalDb）的课件：课件详情加上缓存的用户、大小
 */
public class CoursewareResource extends Courseware {
	private int id;
	private int userid;
	private String uuid;
	private long totalsize;
	private long currentsize;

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

	public boolean isCollected() {
		// Treats a null collected flag as not collected instead of failing on unboxing.
		return Boolean.TRUE.equals(getCollected());
	}
}
