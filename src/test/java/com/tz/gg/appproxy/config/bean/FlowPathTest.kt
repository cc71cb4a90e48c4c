/*
 * Checks FlowPath's derived flowKey and param map, its equality, and that a Java-serialized copy
 * still answers the same key and still compares equal.
 */
package com.tz.gg.appproxy.config.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FlowPathTest {

    @Test
    fun flowKeyJoinsSourceStyleParamsAndPaths() {
        val flow = FlowPath("home", "plaque", listOf("a", "b"), " p ")
        // Traced: "home" + "plaque" + "p" (trimmed from " p ") + "/" + "a" + "b" gives
        // "homeplaquep/ab".
        assertEquals("homeplaquep/ab", flow.flowKey)
        assertEquals(mapOf("" to "homeplaquep/ab"), flow.param)
        // The padded and plain params compare equal, while reversing the list makes the paths
        // differ, so list order counts in equality.
        assertEquals(FlowPath("home", "plaque", listOf("a", "b"), "p"), flow)
        assertNotEquals(FlowPath("home", "plaque", listOf("b", "a"), "p"), flow)
    }

    @Test
    fun aDeserializedFlowAnswersItsLookups() {
        val bytes = ByteArrayOutputStream()
        // Round-trips through ObjectOutputStream; the derived key must still be correct on the
        // copy that readObject builds.
        ObjectOutputStream(bytes).use { it.writeObject(FlowPath("home", "plaque", listOf("a", "b"), "p")) }
        val flow = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as FlowPath

        assertEquals("homeplaquep/ab", flow.flowKey)
        assertEquals(FlowPath("home", "plaque", listOf("a", "b"), "p"), flow)
    }
}
