/*
 * Declares a marker interface with no members, adding only a type.
 */
package data.model

interface GridItem
