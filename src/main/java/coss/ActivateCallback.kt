package coss

/** Told about the activation of the cloud signing certificate (BJCA co-signing service). */
interface ActivateCallback
