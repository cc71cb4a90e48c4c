package app.tool.chain.core.runner.intercept

/** A chain of tool steps; an [Interceptor] stands in it. */
interface ToolChain {

    interface Interceptor
}
