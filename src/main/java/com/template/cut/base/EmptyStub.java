/*
 * Final class with no fields, methods or constructors declared.
 */
package com.template.cut.base;

public final class EmptyStub {
}
