/*
 * Wraps a list of cirIds as one immutable typed value.
 */
package app.model.primitive

class CirIdList (val cirIds:List<Int>)
