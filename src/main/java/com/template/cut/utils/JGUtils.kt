/*
 * Declares JGUtils, an empty class with no members or behavior.
 */
package com.template.cut.utils

class JGUtils
