package network

/**
 * The app's API as the HEBCA sign-in callback of the flow roll-back screen holds it (built by
 * ApiClient.createService).
 */
interface NetworkApi
