package com.valdavo.iofficemx.module.voicehelper.bean

/**
 * Declaration order fixes the ordinals, so reordering changes any ordinal-based use.
 */
enum class ModeName {
    Flow,
    TEXT,

    CIRCULATION,//文章传阅
    SCHEDULE,//日程安排
    MEETING,//会议安排
    DOC,//发文
    DIRECTORY,//通讯录
    USER//人员
}
