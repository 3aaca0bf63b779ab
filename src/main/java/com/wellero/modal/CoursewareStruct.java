/*
 * Holds a courseware's parsed structure as an array of sections, each holding an array of films. A
 * Handout type carries the timed slide images. CoursewareStructModal builds these from XML and
 * maps a section and film position to one flat film index.
 */
package com.wellero.modal;

/**
 * 课件的章节结构：章节（视频段）由若干影片组成，三分屏的章节另有讲义
 */
public class CoursewareStruct {
	private int cwid;
	/**
	 * Array order is the order the sections had in the XML; index calculations use these
	 * positions, not the sid values.
	 */
	private Section[] sections;

	public CoursewareStruct(int cwid, Section[] sections) {
		this.cwid = cwid;
		this.sections = sections;
	}

	public Section[] getSections() {
		return sections;
	}

	/** 章节 */
	public static class Section {
		private int sid;
		private String title;
		private Film[] films;

		public Section(int sid, String title, Film[] films) {
			this.sid = sid;
			this.title = title;
			this.films = films;
		}

		public int getSid() {
			return sid;
		}

		public String getTitle() {
			return title;
		}

		public Film[] getFilms() {
			return films;
		}
	}

	/** 影片，时长单位毫秒 */
	public static class Film {
		private Integer length;

		public Film(Integer length) {
			this.length = length;
		}

		public Integer getLength() {
			return length;
		}
	}

	/** 讲义：播放到 showtime（毫秒）时显示的图片 */
	public static class Handout {
		private int showtime;
		private String resource;

		public Handout(int showtime, String resource) {
			this.showtime = showtime;
			this.resource = resource;
		}

		public int getShowtime() {
			return showtime;
		}

		public String getResource() {
			return resource;
		}
	}
}
