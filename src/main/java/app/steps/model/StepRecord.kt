package app.steps.model

/**
 * 步数记录实体类
 */
data class StepRecord(
    var reached: Boolean,//是否达标
    val goal: Int,
    val steps: Int,
    val timestamp: Long
)
