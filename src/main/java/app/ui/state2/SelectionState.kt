/*
 * Pairs a DailyTask with a mutable selected flag, with value equality over both fields.
 */
package app.ui.state2

import app.ads.config.DailyTask
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 每日任务及其选中状态
 */
class SelectionState(var entity: DailyTask, var selected: Boolean) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SelectionState) return false
		return entity == other.entity && selected == other.selected
	}

	/**
	 * Combines the entity hash times 31 with 1 when selected: an entity hash of 5 gives 156 if
	 * selected and 155 if not.
	 */
	override fun hashCode(): Int {
		var result = entity.hashCode()
		result = 31 * result + (if (selected) 1 else 0)
		return result
	}

	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 152) + entity + ByteStringDecryptor.decryptString(byteArrayOf(), 137) + selected + StringDecoder.decode(byteArrayOf(), 187)
	}
}
