/*
 * Holds one form item per task field, with no logic beyond plain getters and setters. Most fields
 * are FormFieldItem; content and remark use FooterFieldItem, progress a ToggleItem and attachments
 * an AttachmentGroup. Every field is null until its setter runs. Getters return the stored
 * reference, so a screen that edits a returned item changes the item this model holds.
 */
package com.valdavo.iofficemx.module.task_manage.entity;

import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import app.archives.form.ToggleItem;

/**
 * The task form: the fields of a task as shown and edited on the add, base-info and inform screens.
 */
public class DetailModel {
    /**
     * Null until setSubject is called; the same holds for every field below.
     */
    private FormFieldItem subject;
    private FormFieldItem manager;
    private FormFieldItem department;
    private FormFieldItem startDate;
    private FormFieldItem endDate;
    /**
     * important is a FormFieldItem like the text fields, not a ToggleItem like progress.
     */
    private FormFieldItem important;
    /**
     * content and remark are the only FooterFieldItem fields of the task form.
     */
    private FooterFieldItem content;
    private FooterFieldItem remark;
    private ToggleItem progress;
    /**
     * executeMembers and notifyMembers are separate items of the same type, so filling one never
     * fills the other.
     */
    private FormFieldItem executeMembers;
    private FormFieldItem notifyMembers;
    private AttachmentGroup attachments;

    public FormFieldItem getSubject() {
        return subject;
    }

    /**
     * Stores the given reference as is; passing null clears the field.
     */
    public void setSubject(FormFieldItem subject) {
        this.subject = subject;
    }

    public FormFieldItem getManager() {
        return manager;
    }

    public void setManager(FormFieldItem manager) {
        this.manager = manager;
    }

    public FormFieldItem getDepartment() {
        return department;
    }

    public void setDepartment(FormFieldItem department) {
        this.department = department;
    }

    public FormFieldItem getStartDate() {
        return startDate;
    }

    public void setStartDate(FormFieldItem startDate) {
        this.startDate = startDate;
    }

    public FormFieldItem getEndDate() {
        return endDate;
    }

    public void setEndDate(FormFieldItem endDate) {
        this.endDate = endDate;
    }

    public FormFieldItem getImportant() {
        return important;
    }

    public void setImportant(FormFieldItem important) {
        this.important = important;
    }

    public FooterFieldItem getContent() {
        return content;
    }

    public void setContent(FooterFieldItem content) {
        this.content = content;
    }

    public FooterFieldItem getRemark() {
        return remark;
    }

    public void setRemark(FooterFieldItem remark) {
        this.remark = remark;
    }

    public ToggleItem getProgress() {
        return progress;
    }

    public void setProgress(ToggleItem progress) {
        this.progress = progress;
    }

    public FormFieldItem getExecuteMembers() {
        return executeMembers;
    }

    public void setExecuteMembers(FormFieldItem executeMembers) {
        this.executeMembers = executeMembers;
    }

    public FormFieldItem getNotifyMembers() {
        return notifyMembers;
    }

    public void setNotifyMembers(FormFieldItem notifyMembers) {
        this.notifyMembers = notifyMembers;
    }

    public AttachmentGroup getAttachments() {
        return attachments;
    }

    public void setAttachments(AttachmentGroup attachments) {
        this.attachments = attachments;
    }
}
