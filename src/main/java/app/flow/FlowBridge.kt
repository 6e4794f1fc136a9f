package app.flow

import cn.rongcloud.sealmeeting.BR

/**
 * Declares no members of its own; its binding-variable ids come from BR.
 */
class FlowBridge : BR()
