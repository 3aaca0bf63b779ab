/*
 * Finds a cached courseware by loading every cached row from FinalDb and returning the first whose
 * cwid matches.
 */
package com.wellero.modal;

import net.tsz.afinal.FinalDb;

/**
 * 本地缓存课件的读取
 */
public class CoursewareResourceModal {

	/** 按课件编号取缓存的课件，没有时返回 null */
	public CoursewareResource get(FinalDb db, int cwid) {
		for (CoursewareResource cr : db.findAll(CoursewareResource.class)) {
			if (cr.getCwid() != null && cr.getCwid() == cwid) {
				return cr;
			}
		}
		return null;
	}
}
