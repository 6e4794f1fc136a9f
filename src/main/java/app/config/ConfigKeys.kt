/*
 * Holds the configuration key strings as properties of a single object, so every caller reads the
 * same spelling.
 */
package app.config

object ConfigKeys {

    /**
     * Each val key has a getter returning a fixed literal.
     */
    val attachmentKey: String get() = "Attachment"

    val modelAliasKey: String get() = "MoaModelAlias"

    val modelSwitchKey: String get() = "MoaModelSwitch"

    val themeKey: String get() = "Theme"

    val licenseKey: String get() = "MoaLicense"

    /**
     * Unlike the val keys, this and the other var keys can be reassigned at runtime, and every
     * reader then sees the new value.
     */
    var officeViewerUrlKey: String = "OfficeViewerUrl"
        get() = field

    var filePreviewSiteKey: String = "FilePreviewSite"
        get() = field

    val portalStyleKey: String get() = "PortalStyle"

    val passwordPolicyDisplayModeKey: String get() = "PasswordPolicyDisplayMode"

    val almeTixKey: String get() = "AlmeTix"

    val passwordPolicyKey: String get() = "PasswordPolicy"

    val reimburseKey: String get() = "Reimburse"

    val enterDirectlyWorkKey: String get() = "EnterDirectlyWork"

    var workJiugongKey: String = "WorkJiugong"
        get() = field

    var appMinVersionKey: String = "AppMinVersion"
        get() = field

    var indexStyleV2Key: String = "IndexStyleV2"
        get() = field

    var itemPcVersionKey: String = "ItemPCVersion"
        get() = field
}
