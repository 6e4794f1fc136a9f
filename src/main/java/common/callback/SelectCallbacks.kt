package common.callback

/**
 * What BjcaCossService.getCertificate reports the chosen certificate through. No member is called
 * anywhere yet, so it names none.
 */
interface SelectCallbacks
