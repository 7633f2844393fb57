/*
 * Returns two fixed strings, one for each call; the class holds no state, so instances and call
 * order do not matter.
 */
package credentials

/**
 * The pair of credentials the editor SDK is initialised with. Like the app key beside them in
 * VEinit they are placeholders to be filled in for a real build.
 */
class SdkCredentials {

    fun first(): String = "YOUR_APP_SECRET"

    fun second(): String = "YOUR_LICENSE_KEY"
}
