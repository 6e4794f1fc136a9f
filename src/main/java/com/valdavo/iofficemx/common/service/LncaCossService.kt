package com.valdavo.iofficemx.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 辽宁CA签名
 */
interface LncaCossService : IProvider
