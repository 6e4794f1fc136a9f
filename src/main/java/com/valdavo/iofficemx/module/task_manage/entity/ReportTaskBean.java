/*
 * Holds one form item per field of a task progress report, with plain getters and setters and no
 * checks between fields. Planned and actual workload each come as two items, an amount and its
 * unit. Alongside them are a time range, a ToggleItem for progress, a FooterFieldItem for content
 * and an AttachmentGroup. Each field stays null until it is set.
 */
package com.valdavo.iofficemx.module.task_manage.entity;

import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import app.archives.form.ToggleItem;

/**
 * The progress report form of a task.
 */
public class ReportTaskBean {
    private FormFieldItem title;
    /**
     * startTime and endTime are separate items, and this class enforces no ordering between them.
     */
    private FormFieldItem startTime;
    private FormFieldItem endTime;
    /**
     * preWorkload pairs with preWorkUnit, and realWorkload with realWorkUnit, so an amount and its
     * unit are set by separate calls.
     */
    private FormFieldItem preWorkload;
    private FormFieldItem preWorkUnit;
    private FormFieldItem realWorkload;
    private FormFieldItem realWorkUnit;
    /**
     * progress has the same ToggleItem type as the progress field in DetailModel.
     */
    private ToggleItem progress;
    private FooterFieldItem content;
    private AttachmentGroup attachments;

    public FormFieldItem getTitle() {
        return title;
    }

    /**
     * Stores the reference as given, so a later change to that item is visible through getTitle.
     */
    public void setTitle(FormFieldItem title) {
        this.title = title;
    }

    public FormFieldItem getStartTime() {
        return startTime;
    }

    public void setStartTime(FormFieldItem startTime) {
        this.startTime = startTime;
    }

    public FormFieldItem getEndTime() {
        return endTime;
    }

    public void setEndTime(FormFieldItem endTime) {
        this.endTime = endTime;
    }

    public FormFieldItem getPreWorkload() {
        return preWorkload;
    }

    public void setPreWorkload(FormFieldItem preWorkload) {
        this.preWorkload = preWorkload;
    }

    public FormFieldItem getPreWorkUnit() {
        return preWorkUnit;
    }

    public void setPreWorkUnit(FormFieldItem preWorkUnit) {
        this.preWorkUnit = preWorkUnit;
    }

    public FormFieldItem getRealWorkload() {
        return realWorkload;
    }

    public void setRealWorkload(FormFieldItem realWorkload) {
        this.realWorkload = realWorkload;
    }

    public FormFieldItem getRealWorkUnit() {
        return realWorkUnit;
    }

    public void setRealWorkUnit(FormFieldItem realWorkUnit) {
        this.realWorkUnit = realWorkUnit;
    }

    public ToggleItem getProgress() {
        return progress;
    }

    public void setProgress(ToggleItem progress) {
        this.progress = progress;
    }

    public FooterFieldItem getContent() {
        return content;
    }

    public void setContent(FooterFieldItem content) {
        this.content = content;
    }

    public AttachmentGroup getAttachments() {
        return attachments;
    }

    public void setAttachments(AttachmentGroup attachments) {
        this.attachments = attachments;
    }
}
