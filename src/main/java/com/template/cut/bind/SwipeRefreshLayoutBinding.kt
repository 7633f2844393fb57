/*
 * Empty class with an empty companion object that declares no binding adapters.
 */
package com.template.cut.bind

class SwipeRefreshLayoutBinding {
    companion object
}
