package com.template.cut.ui.activity

fun main() {
    for (i in 0 until 10) {
        // Each pass reshuffles 0..20 and takes position i, so numbers may repeat across passes.
        val newRandomNumber = (0..20).shuffled()[i]
        println(newRandomNumber)
    }

    // Always 21, the size of 0..20.
    val t = (0..20).shuffled().size
    println(t)
}
