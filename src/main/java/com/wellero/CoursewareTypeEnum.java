package com.wellero;

/**
 * 课件类型（与课件详情的类型一致：1 PDF，2 单分屏，3 三分屏）
 */
public enum CoursewareTypeEnum {
	/** 单分屏视频 */
	VIDEO(2),
	/** 三分屏（视频加讲义） */
	SPLIT(3);

	private int value;

	CoursewareTypeEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
