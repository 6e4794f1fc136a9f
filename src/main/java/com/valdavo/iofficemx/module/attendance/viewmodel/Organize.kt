package com.valdavo.iofficemx.module.attendance.viewmodel

import java.io.Serializable

/**
 * 当前组织
 * @param id 当前组织id
 * @param name 当前组织名称
 * @param path 当前组织路径
 */
class Organize(var id: Int, var name: String, var path: String) : Serializable
