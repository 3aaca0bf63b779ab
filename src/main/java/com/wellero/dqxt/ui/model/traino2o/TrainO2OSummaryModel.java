/*
 * A training summary's content and time, both stored as strings. The class is Serializable, so it
 * can be put into an Intent or Bundle.
 */
package com.wellero.dqxt.ui.model.traino2o;

import java.io.Serializable;

/**
 * 培训总结：内容和提交时间
 */
public class TrainO2OSummaryModel implements Serializable {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
