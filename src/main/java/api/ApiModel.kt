package api

/**
 * The request model an ActionCallback carries to its submit.
 */
open class ApiModel
