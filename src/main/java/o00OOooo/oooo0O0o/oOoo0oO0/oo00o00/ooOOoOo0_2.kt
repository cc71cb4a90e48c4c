package o00OOooo.oooo0O0o.oOoo0oO0.oo00o00

/**
 * 默认的启动请求组件。
 */
class ooOOoOo0_2
