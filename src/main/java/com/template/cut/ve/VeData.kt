/*
 * Keeps a single VeData instance, exposed to Java as static INSTANCE.
 */
package com.template.cut.ve

class VeData private constructor() {
    companion object {
        private val veData = VeData()

        @JvmStatic
        val INSTANCE: VeData
            get() = veData
    }
}
