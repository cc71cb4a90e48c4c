package com.tz.gg.appproxy.config.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FlowPathTest {

    @Test
    fun flowKeyJoinsSourceStyleParamsAndPaths() {
        val flow = FlowPath("home", "plaque", listOf("a", "b"), " p ")
        assertEquals("homeplaquep/ab", flow.flowKey)
        assertEquals(mapOf("" to "homeplaquep/ab"), flow.param)
        assertEquals(FlowPath("home", "plaque", listOf("a", "b"), "p"), flow)
        assertNotEquals(FlowPath("home", "plaque", listOf("b", "a"), "p"), flow)
    }
}
