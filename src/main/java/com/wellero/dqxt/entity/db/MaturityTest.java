/*
 * Holds one saved answer keyed by question number, which greenDAO stores as a row of the
 * MATURITY_TEST table.
 */
package com.wellero.dqxt.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 成熟度测评的答题进度：第 id 题（从 1 起）的答案（0 未答）
 */
@Entity
public class MaturityTest {
    /**
     * A boxed Long, so an entity built with a null id lets SQLite assign the key on insert.
     */
    @Id
    private Long id;
    private int answer;

    public MaturityTest(Long id, int answer) {
        this.id = id;
        this.answer = answer;
    }

    /**
     * The no-argument constructor lets code build an empty entity and fill it through the setters.
     */
    public MaturityTest() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAnswer() {
        return this.answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
