/*
 * Lets an adapter tell ItemDecorator which positions get alternating background colors.
 */
package view.list

interface DecoratedAdapter {
    fun shouldDecorate (position: Int): Boolean
}
