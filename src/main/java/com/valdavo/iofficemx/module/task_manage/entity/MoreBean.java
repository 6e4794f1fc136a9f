/*
 * Holds the three items of a task's close form. Each getter returns the stored reference, which is
 * null until the matching setter runs.
 */
package com.valdavo.iofficemx.module.task_manage.entity;

import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;

/**
 * The close form of a task: completion time, whether it is finished, and the summary.
 */
public class MoreBean {
    private FormFieldItem finishTime;
    /**
     * finished shares the FormFieldItem type with finishTime; only summary is a FooterFieldItem.
     */
    private FormFieldItem finished;
    private FooterFieldItem summary;

    public FormFieldItem getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(FormFieldItem finishTime) {
        this.finishTime = finishTime;
    }

    public FormFieldItem getFinished() {
        return finished;
    }

    public void setFinished(FormFieldItem finished) {
        this.finished = finished;
    }

    public FooterFieldItem getSummary() {
        return summary;
    }

    public void setSummary(FooterFieldItem summary) {
        this.summary = summary;
    }
}
