/*
 * Makes every assignment reach the layout's bindings and offers a non-null read of the current
 * value.
 */
package com.template.cut.reform

import androidx.databinding.ObservableField

/**
 * A value of a screen's state that its layout binds. Unlike a plain ObservableField it tells its
 * observers on every set, also when the value set is the one it holds (a list changed in place and
 * set again, a flag set to true once more).
 */
open class State<T> : ObservableField<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun set(value: T) {
        // For the same reference, super.set would see no change and stay silent, so notifyChange
        // is called directly. notN throws NullPointerException while the value is null.
        if (value === get()) notifyChange() else super.set(value)
    }

    /** The value, which must have been set. */
    val notN: T & Any
        get() = get()!!
}
