/*
 * Holds one row's mutable on/off flag, which ToggleAdapter reads when binding.
 */
package ui.toggle.adapter

data class ToggleState(var checked:Boolean)
