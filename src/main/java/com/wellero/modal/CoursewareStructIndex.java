/*
 * Tracks the upload state of each film's progress in an int array indexed by flat film position.
 */
package com.wellero.modal;

/**
 * 每个影片播放进度的提交状态，按课件内的影片序号
 */
public class CoursewareStructIndex {
	private static final int WAIT = 0, UPLOADING = 1, SUCCESS = 2;
	private int[] states;

	public CoursewareStructIndex(int count) {
		// A new int array is all zeros, which is WAIT.
		states = new int[count];
	}

	public boolean isWait(int index) {
		// An index outside 0 to count minus 1 throws.
		return states[index] == WAIT;
	}

	public void setWait(int index) {
		states[index] = WAIT;
	}

	public void setUploading(int index) {
		states[index] = UPLOADING;
	}

	public void setSuccess(int index) {
		states[index] = SUCCESS;
	}
}
