/*
 * Holds the Application in a lateinit field that init must fill before any getter runs.
 */
package com.template.cut.utils

import android.app.Application
import android.content.Context

/**
 * The application for code that holds no context; App hands it over in onCreate.
 */
object Utils {

    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    /**
     * Throws UninitializedPropertyAccessException until init has been called.
     */
    fun getApp(): Application = app

    fun getContext(): Context = app.applicationContext
}
